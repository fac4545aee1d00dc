package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffByteConverterWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

/**
 * Summary TIFF data(image) encoder
 **/
public class MsTiffUncompressedWriter extends TiffByteConverterWriter
{
	private BufferProcessor bufferProcessor;
	private TiffColorConverter converter;

	/**
	 * Initializes a new instance of the <see cref="MsTiffUncompressedWriter"/> class.
	 * 
	 * @param options The options.
	 * @param width   The width of the image.
	 * @param height  Height of the image part.
	 */
	public MsTiffUncompressedWriter(TiffOptions options, int width, int height)
	{
		super(options, width, height);
	}

	/**
	 * Encode part of the image data.
	 * 
	 * @param colorData         The colors to encode.
	 * @param area              Rectangle of the pixel data that is affected.
	 * @param partialDataWriter The partial data buffer processor.
	 **/
	@Override
	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
		// A null colorData array is ignored and writes nothing.
		if (colorData != null)
		{
			// write the data without compression
			bufferProcessor = new BufferProcessor(partialDataWriter);

			if (converter == null)
				converter = getColorConverter(getOptions(), getWidth(), getHeight(), getRowsPerStrip());

			converter.convert(colorData, bufferProcessor);
		}
	}

	/**
	 * Encode part of the image data.
	 * 
	 * @param rawData           The raw data to encode.
	 * @param area              Rectangle of the pixel data that is affected.
	 * @param partialDataWriter The partial data buffer processor.
	 * @param rawDataSettings   Source rawDataSettings of rawData parameter
	 **/
	@Override
	public void encode(byte[] rawData, Rectangle area, IAdvancedBufferProcessor partialDataWriter,
			RawDataSettings rawDataSettings)
	{
		bufferProcessor = new BufferProcessor(partialDataWriter);

		// The converter is picked using the first call's rawDataSettings; later calls must use the
		// same source format.
		if (converter == null)
			converter = getRawColorConverter(getOptions(), getWidth(), getHeight(), getRowsPerStrip(), rawDataSettings);

		converter.convert(rawData, bufferProcessor);
	}

	/**
	 * Summary Internal buffer processor
	 **/
	private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable
	{
		/**
		 * Every call is passed straight to the outer writer with no compression and no strip
		 * counting of its own.
		 */
		private final IAdvancedBufferProcessor partialDataWriter;

		public BufferProcessor(IAdvancedBufferProcessor partialDataWriter)
		{
			this.partialDataWriter = partialDataWriter;
			this.reInitialize();
		}

		/**
		 * Summary Finish line image data.
		 **/
		public final void finishRow()
		{
			this.partialDataWriter.finishRow();
		}

		/**
		 * Summary Finish line image data.
		 * 
		 * @param rowsCount The number of finished rows.
		 **/
		public final void finishRows(int rowsCount)
		{
			this.partialDataWriter.finishRows(rowsCount);
		}

		/**
		 * Summary Process data buffer.
		 * 
		 * @param buffer Buffer data.
		 * @param count  Buffer length.
		 **/
		public final void processBuffer(byte[] buffer, int count)
		{
			this.partialDataWriter.processBuffer(buffer, count);
		}

		/**
		 * This processor keeps no state, so there is nothing to reset.
		 */
		public final void reInitialize()
		{
		}
	}
}
