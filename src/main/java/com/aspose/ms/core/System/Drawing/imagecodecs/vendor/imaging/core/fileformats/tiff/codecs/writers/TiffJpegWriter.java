/*
 * Passes pixel blocks to a JpegStreamWrapper that is created on the first encode call with the
 * image size, the options and that call's partialDataWriter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class TiffJpegWriter extends TiffCodecDataWriter
{
	private final int width;
	private final int height;
	private int stripsCount;
	private JpegStreamWrapper bufferProcessor;


	public TiffJpegWriter(TiffOptions options, int width, int height) {
		super(options, width, height);
		this.width = width;
		this.height = height;
	}

	@Override
	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
		// Later calls reuse this wrapper and ignore their own partialDataWriter.
		if (bufferProcessor == null) {
			bufferProcessor = new JpegStreamWrapper(width, height, partialDataWriter, getOptions());
		}

		// Hands the wrapper a copy of the area rectangle rather than the caller's instance.
		bufferProcessor.process(colorData, area.Clone());
	}
}
