/*
 * Deflate-compresses raw TIFF sample bytes one strip at a time. The first encode call builds a
 * color-to-bytes converter and a per-strip compressor, and later calls only feed pixels through
 * the converter. BufferProcessor forwards bytes to the compressor and counts finished rows; when a
 * strip's rows are done, it closes that strip's stream, hands the compressed bytes and row count
 * to the partial writer, and opens a new stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.DeflateCompressStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class TiffDeflateWriter extends TiffByteConverterWriter
{
	/**
	 * Passed to DeflateCompressStream; true asks for the RFC 1950 (zlib) wrapper around the raw
	 * deflate data.
	 */
	private final boolean withRfc1950Header;
	private BufferProcessor bufferProcessor;
	private int bitsPerSample;
	private boolean packBits;
	private int rowSize;
	private int samplesPerPixel;
	private TiffByteConverterWriter.ColorConverter colorToRawDataConverter;
	private int compressionLevel = 6;

	public TiffDeflateWriter(TiffOptions options, int width, int height, boolean withRfc1950Header) {
		super(options, width, height);
		this.withRfc1950Header = withRfc1950Header;
	}

	public int getBitsPerSample() {
		return bitsPerSample;
	}

	public void setBitsPerSample(int value) {
		bitsPerSample = value;
	}

	public int getRowSize() {
		return rowSize;
	}

	public void setRowSize(int value) {
		rowSize = value;
	}

	public int getSamplesPerPixel() {
		return samplesPerPixel;
	}

	public void setSamplesPerPixel(int value) {
		samplesPerPixel = value;
	}

	@Override
	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
		// Set up lazily, so the converter and the first strip's stream are bound to the first
		// call's partialDataWriter.
		if (colorToRawDataConverter == null) {
			int rowsPerStrip = getRowsPerStrip();
			colorToRawDataConverter = TiffByteConverterWriter.getColorConverter(getOptions(), getWidth(), getHeight(), rowsPerStrip);
			DeflateCompressStreamWrapper encoder = new DeflateCompressStreamWrapper(rowsPerStrip, partialDataWriter, compressionLevel, withRfc1950Header);
			encoder.startEncoding();
			bufferProcessor = new BufferProcessor(encoder, getHeight(), getRowsPerStrip());
		}

		colorToRawDataConverter.convert(colorData, bufferProcessor);
	}

	/**
	 * Tracks how many rows remain in the current strip and how many remain in the image.
	 */
	private static class BufferProcessor implements IAdvancedBufferProcessor {
		private final DeflateCompressStreamWrapper encoder;
		private final int rowsPerStrip;
		private int height;
		private int stripLeft;

		public BufferProcessor(DeflateCompressStreamWrapper encoder, int height, int rowsPerStrip) {
			this.rowsPerStrip = rowsPerStrip;
			this.encoder = encoder;
			this.height = height;
			stripLeft = rowsPerStrip;
		}

		@Override
		public void finishRow() {
			// Counts one finished row towards the current strip; the stream closes once the strip
			// is complete.
			finishRows(1);
		}


		@Override
		public void finishRows(int rowsCount) {
			stripLeft -= rowsCount;
			if (stripLeft == 0) {
				// The strip's row count is capped by the rows left. Example: height 10 with 4 rows
				// per strip gives strips of 4, 4 and 2.
				int affectRows = msMath.min(rowsPerStrip, height);
				encoder.finishEncoding(affectRows);
				height -= affectRows;
				// After the last strip no new stream is opened, so any bytes written afterwards
				// would reach a disposed stream.
				if (height > 0) {
					stripLeft = msMath.min(rowsPerStrip, height);
					encoder.startEncoding();
				}
			}
		}

		@Override
		public void processBuffer(byte[] buffer, int bufferLength) {
			encoder.processBuffer(buffer, bufferLength);
		}
	}

	private static class DeflateCompressStreamWrapper {
		private final int rowsPerStrip;
		private final IAdvancedBufferProcessor advancedBufferProcessor;
		private final int compressionLevel;
		private final boolean withRfc1950Header;
		private MemoryStream outputStream;
		private DeflateCompressStream deflateCompressStream;

		public DeflateCompressStreamWrapper(int rowsPerStrip, IAdvancedBufferProcessor advancedBufferProcessor, int compressionLevel, boolean withRfc1950Header) {
			this.rowsPerStrip = rowsPerStrip;
			this.advancedBufferProcessor = advancedBufferProcessor;
			this.compressionLevel = compressionLevel;
			this.withRfc1950Header = withRfc1950Header;
		}

		public void startEncoding() {
			outputStream = new MemoryStream();
			// Each strip gets a fresh MemoryStream and deflate stream, so each strip is compressed
			// on its own.
			deflateCompressStream = new DeflateCompressStream(outputStream, compressionLevel, withRfc1950Header, false);
		}

		/**
		 * Flushes and disposes the stream before reading the MemoryStream, so the compressed bytes
		 * are complete, then passes them on with the strip's row count.
		 */
		public void finishEncoding(int rowsCount) {
			deflateCompressStream.flush();
			deflateCompressStream.dispose();
			byte[] buffer = outputStream.toArray();
			advancedBufferProcessor.processBuffer(buffer, buffer.length);
			advancedBufferProcessor.finishRows(rowsCount);
		}

		public void processBuffer(byte[] buffer, int bufferLength) {
			deflateCompressStream.write(buffer, 0, bufferLength);
		}
	}
}
