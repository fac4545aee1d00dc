/*
 * Writes TIFF image data without compression. A color converter built once in the constructor
 * turns each block of integer colors into bytes and passes them, together with row completions,
 * straight to the partial data writer. A null color array is skipped, and the raw byte overload
 * throws.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

public class TiffUncompressedWriter extends TiffByteConverterWriter
{
	private BufferProcessor bufferProcessor;
	private final TiffColorConverter converter;

	public TiffUncompressedWriter(TiffOptions options, int width, int height)
	{
            super(options, width, height);

            int rowsPerStrip = getRowsPerStrip();
            converter = TiffByteConverterWriter.getColorConverter(getOptions(), width, height, rowsPerStrip);
	}

	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
            if (colorData != null)
            {
		// A new pass-through processor is created on every call around the partial data writer
		// that call supplies, so, unlike the compressing writers, nothing stays bound to the first
		// call.
		bufferProcessor = new BufferProcessor(partialDataWriter);
		converter.convert(colorData, bufferProcessor);
            }
	}

	public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings)
	{
            throw new NotImplementedException();
	}

	/**
	 * Forwards every byte buffer and row count unchanged. It keeps no counters of its own, so
	 * reinitializing has nothing to reset.
	 */
	private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable
	{
		private final IAdvancedBufferProcessor partialDataWriter;

		public BufferProcessor(IAdvancedBufferProcessor partialDataWriter)
		{
                    this.partialDataWriter = partialDataWriter;
                    reInitialize();
		}

		public final void finishRow()
		{
                    this.partialDataWriter.finishRow();
		}

		public final void finishRows(int rowsCount)
		{
                    this.partialDataWriter.finishRows(rowsCount);
		}

		public final void processBuffer(byte[] buffer, int bufferLength)
		{
                    this.partialDataWriter.processBuffer(buffer, bufferLength);
		}

		public final void reInitialize()
		{
                    // Do nothing.
		}
	}
}
