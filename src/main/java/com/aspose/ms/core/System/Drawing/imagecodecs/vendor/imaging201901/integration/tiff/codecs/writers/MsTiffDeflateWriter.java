package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.DeflateCompressStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffByteConverterWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

/**
 * Summary TIFF data(image) encoder
 **/
public class MsTiffDeflateWriter extends TiffByteConverterWriter
{
	private final boolean withRfc1950Header;
	private BufferProcessor bufferProcessor;
	private int bitsPerSample;
	private boolean packBits;

	private TiffColorConverter colorToRawDataConverter;
	private int compressionLevel = 6;

	/**
	 * Initializes a new instance of the <see cref="MsTiffDeflateWriter"/> class.
	 * 
	 * @param options        The options.
	 * @param width          The width of the image.
	 * @param height         Height of the image part.
	 * @param withRfc1950Hdr True to write RFC 1950 headers into the encoded stream.
	 */
	public MsTiffDeflateWriter(TiffOptions options, int width, int height, boolean withRfc1950Hdr)
	{
		super(options, width, height);

		this.withRfc1950Header = withRfc1950Hdr;
	}

	/**
	 * Summary Gets or sets the bits per sample.
	 **/
	public final int getBitsPerSample()
	{
		return bitsPerSample;
	}

	public final void setBitsPerSample(int value)
	{
		bitsPerSample = value;
	}

	private int rowSize;

	/**
	 * Summary Gets or sets the row size.
	 **/
	public final int getRowSize()
	{
		return rowSize;
	}

	public final void setRowSize(int value)
	{
		rowSize = value;
	}

	private int samplesPerPixel;

	/**
	 * Summary Gets or sets the samples per pixel.
	 **/
	public final int getSamplesPerPixel()
	{
		return samplesPerPixel;
	}

	public final void setSamplesPerPixel(int value)
	{
		samplesPerPixel = value;
	}

	/**
	 * Summary Encode part of the image data.
	 * 
	 * @param colorData         The pixels
	 * @param area              Rectangle of the pixel data that is affected.
	 * @param partialDataWriter The partial data buffer processor.
	 **/
	@Override
	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
		// The converter, encoder and buffer processor are built once, on the first call, and
		// reused for later parts of the same image. The first call's partialDataWriter is kept,
		// and later calls' writers are not used.
		if (this.colorToRawDataConverter == null)
		{
			int rowsPerStrip = getRowsPerStrip();
			this.colorToRawDataConverter = TiffByteConverterWriter.getColorConverter(getOptions(), getWidth(),
					getHeight(), rowsPerStrip);

			// BufferProcessor's constructor calls reInitialize, which starts the encoder's first
			// strip.
			DeflateCompressStreamWrapper encoder = new DeflateCompressStreamWrapper(rowsPerStrip, partialDataWriter,
					this.compressionLevel, this.withRfc1950Header);

			// setup internal structures
			this.bufferProcessor = new BufferProcessor(encoder, getHeight(), rowsPerStrip);
		}

		// convert the colors and pass them to the encoder
		this.colorToRawDataConverter.convert(colorData, this.bufferProcessor);
	}

	/**
	 * Summary Encode part of the image data.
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
		// The converter is chosen from the rawDataSettings of the first call only; later calls
		// must pass data in the same pixel format.
		if (this.colorToRawDataConverter == null)
		{
			int rowsPerStrip = getRowsPerStrip();
			this.colorToRawDataConverter = getRawColorConverter(getOptions(), getWidth(), getHeight(),
					getRowsPerStrip(), rawDataSettings);

			DeflateCompressStreamWrapper encoder = new DeflateCompressStreamWrapper(rowsPerStrip, partialDataWriter,
					this.compressionLevel, this.withRfc1950Header);

			// setup internal structures
			this.bufferProcessor = new BufferProcessor(encoder, getHeight(), getRowsPerStrip());
		}

		// convert the raw data and pass it to the encoder
		this.colorToRawDataConverter.convert(rawData, this.bufferProcessor);
	}

	/**
	 * Buffer processor
	 **/
	private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable
	{
		private final DeflateCompressStreamWrapper encoder;

		private int rowsPerStrip;

		private int height;

		private int stripLeft;
		private final int initialRowsPerStrip;
		private final int initialHeight;

		/**
		 * Initializes a new instance of the <see cref="BufferProcessor"/> class.
		 * 
		 * @param encoder      The encoder to use.
		 * @param height       The height of the image.
		 * @param rowsPerStrip The rows per strip.
		 */
		public BufferProcessor(DeflateCompressStreamWrapper encoder, int height, int rowsPerStrip)
		{
			this.initialRowsPerStrip = rowsPerStrip;
			this.encoder = encoder;
			this.initialHeight = height;
			reInitialize();
		}

		/**
		 * Summary Finish line image data.
		 **/
		public final void finishRow()
		{
			finishRows(1);
		}

		/**
		 * Summary Finish line image data.
		 * 
		 * @param rowsCount The number of finished rows.
		 **/
		public final void finishRows(int rowsCount)
		{
			// A strip is flushed only when stripLeft reaches exactly zero. If the row counts skip
			// past zero, the strip is never closed.
			this.stripLeft -= rowsCount;

			if (this.stripLeft == 0)
			{
				// The last strip may be shorter than rowsPerStrip. For example, with height 10 and
				// rowsPerStrip 4 the strips hold 4, 4 and 2 rows.
				int affectRows = msMath.min(rowsPerStrip, this.height);
				this.encoder.finishEncoding(affectRows);

				// subtract this rows amount
				this.height -= affectRows;
				// When no rows are left, no new stream is started; a later write would go to the
				// stream that was already disposed.
				if (this.height > 0)
				{
					this.stripLeft = msMath.min(rowsPerStrip, this.height);
					this.encoder.startEncoding();
				}
			}
		}

		/**
		 * Summary Process data buffer
		 * 
		 * @param buffer Buffer data.
		 * @param count  Buffer length.
		 **/
		public final void processBuffer(byte[] buffer, int count)
		{
			this.encoder.processBuffer(buffer, count);
		}

		/**
		 * Restores the strip countdown and full height and starts a fresh deflate stream, so the
		 * same processor can encode the image again.
		 */
		public final void reInitialize()
		{
			this.rowsPerStrip = this.initialRowsPerStrip;
			this.height = this.initialHeight;
			this.stripLeft = rowsPerStrip;
			this.encoder.startEncoding();
		}
	}

	/**
	 * Wraps a DeflateCompressStream that is restarted for every strip.
	 **/
	private static class DeflateCompressStreamWrapper
	{
		private final int rowsPerStrip;

		private final IAdvancedBufferProcessor advancedBufferProcessor;
		private final int compressionLevel;
		private final boolean withRfc1950Header;

		private MemoryStream outputStream;
		private DeflateCompressStream deflateCompressStream;

		public DeflateCompressStreamWrapper(int rowsPerStrip, IAdvancedBufferProcessor advancedBufferProcessor,
				int compressionLevel, boolean withRfc1950Header)
		{
			this.rowsPerStrip = rowsPerStrip;
			this.advancedBufferProcessor = advancedBufferProcessor;
			this.compressionLevel = compressionLevel;
			this.withRfc1950Header = withRfc1950Header;
		}

		public final void startEncoding()
		{
			// Each strip gets its own output buffer and deflate stream, so every strip is
			// compressed independently and can be decoded on its own.
			this.outputStream = new MemoryStream();
			this.deflateCompressStream = new DeflateCompressStream(this.outputStream, this.compressionLevel,
					this.withRfc1950Header, false);
		}

		/**
		 * The order matters: the stream is flushed, then disposed, before the buffer is read, so
		 * all compressed bytes for the strip are in outputStream.
		 */
		public final void finishEncoding(int affectRows)
		{
			// flushing what left in the stream
			this.deflateCompressStream.flush();

			// dispose of the stream to release some memory used by it
			this.deflateCompressStream.dispose();

			// get the outputted buffer
			byte[] buffer = this.outputStream.toArray();

			// and process the encoded buffer
			this.advancedBufferProcessor.processBuffer(buffer, buffer.length);
			// The compressed bytes of a strip are passed on before its row count is reported.
			this.advancedBufferProcessor.finishRows(affectRows);
		}

		public final void processBuffer(byte[] buffer, int bufferLength)
		{
			this.deflateCompressStream.write(buffer, 0, bufferLength);
		}
	}
}
