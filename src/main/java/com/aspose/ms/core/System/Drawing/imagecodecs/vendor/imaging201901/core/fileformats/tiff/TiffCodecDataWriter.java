package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

/**
 * A TIFF codec that encodes image data for the strips or tiles of a frame.
 */
public abstract class TiffCodecDataWriter extends TiffCodec
{
	protected TiffCodecDataWriter(TiffOptions options, int width, int height)
	{
		super(options, width, height);
	}

	/**
	 * Encodes the ARGB pixels of the rectangle.
	 */
	public abstract void encode(int[] buffer, Rectangle rectangle, IAdvancedBufferProcessor rows);

	/**
	 * Encodes raw data of the rectangle described by the raw data settings.
	 */
	public abstract void encode(byte[] buffer, Rectangle rectangle, IAdvancedBufferProcessor rows, RawDataSettings rawDataSettings);
}
