package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;

abstract class TiffSimpleCompressReader extends TiffCodecDataReader
{
	private static class PartialLoader implements IPartialProcessor
	{
		private final LoadOptions loadOptions;

		/** 
		 Initializes a new instance of the PartialLoader class.
		 
		 @param codec The codec that decodes the strips.
		 @param stream The stream with the image data.
		 @param partialLoader The partial pixel loader.
		 @param sourceArea The source area.
		*/
		public PartialLoader(TiffSimpleCompressReader codec, TiffStream stream,
			IPartialArgb32PixelLoader partialLoader, Rectangle sourceArea)
		{
			sourceArea.CloneTo(this.sourceArea);

			this.partialLoader = partialLoader;
			this.codec = codec;
			long[] stripOffsets = codec.getOptions().getStripOffsets();

			rowsPerStrip = codec.getRowsPerStrip();

			int bitsCount = codec.getOptions().getBitsPerPixel();
			// Row size in bytes rounded up to whole bytes, worked in long so width times bits
			// cannot overflow; for example width 10 at 1 bit gives (10 + 7) / 8 = 2 bytes.
			long rowBytes = ((long) codec.getWidth() * bitsCount + 7) / 8;
			if (rowBytes > Integer.MAX_VALUE)
			{
				throw new OutOfMemoryException();
			}

			bytesPerRow = (int) rowBytes;

			stripReader =
				new StripReader(stream.getStream(), codec.getOptions(), codec.getHeight(), stripOffsets.length,
					rowsPerStrip);
			lut = TiffCodec.buildLutTable(codec.getOptions());
			this.loadOptions = codec.loadOptions;
		}

		/** 
		 Holds the codec
		 
		*/
		private final TiffSimpleCompressReader codec;

		/** 
		 Gets the partial pixel loader.
		 
		*/
		private final IPartialArgb32PixelLoader partialLoader;

		/** 
		 Holds strip management object used for the image
		 
		*/
		private final StripReader stripReader;

		/** 
		 Holds a value that describes how many rows are stored in every strip in this image; for images that have
		 just one strip, the value is the same as ImageLength. 
		 
		*/
		private final int rowsPerStrip;

		/** 
		 The bytes per row
		 
		*/
		private final int bytesPerRow;

		/** 
		 The invert lut
		 
		*/
		private final int[][] lut;

		/** 
		 Designates the limit of the active bitmap area
		 
		*/
		private final Rectangle sourceArea = new Rectangle();

		/** 
		 Value specifies that strip was broken
		 
		*/
		private boolean skipStrip;

		/** 
		 Handler of RawDataToColorConverter stuff
		 
		*/
		private IRawDataToColorConverter converter;

		/** 
		 Used byte count for the current strip
		 
		*/
		private int maxBytesPerStrip;

		/** 
		 Row number to continue data loading
		 
		*/
		private int skipStripIndex;

		/** 
		 Decodes the strips covering the given area and passes the colors to the partial loader.
		 
		 @param areaToProcess Part of the bitmap with coordinates in the area of the image
		*/
		@Override public void process(Rectangle areaToProcess)
		{
			int totalPixels = areaToProcess.getWidth() * areaToProcess.getHeight();
			// Zero or a negative limit turns the check off; otherwise an area with more pixels
			// than the limit is refused before the color buffer is allocated.
			if ((codec.getMaxAllowedAllocation() > 0) && (totalPixels > codec.getMaxAllowedAllocation()))
			{
				throw new OutOfMemoryException();
			}

			// in the buffer there will be converted values
			int[] imageBitmap = AsposeMsArrayHelper.getColors(totalPixels);

			// in this variable the index of the pixel is stored, which gets the next row when processing data
			int colorsOffset = 0;

			// used to read stripe and allocate array with enough size
			// data array for current line
			long bytesCount = (long) bytesPerRow * msMath.min(rowsPerStrip, codec.getHeight());
			// The buffer holds at most one strip, capped at the image height so a single-strip
			// image does not allocate more rows than exist.
			if (bytesCount > Integer.MAX_VALUE)
			{
				throw new OutOfMemoryException();
			}

			byte[] decodeBuffer = BufferHelper.allocate((int) bytesCount);

			try
			{
				// work until we fill our buffer
				while (colorsOffset < totalPixels)
				{
					// the current line number, leaves calculation of the processed strip to change in the next iteration
					int processedBytes = 0;
					int lineIndex = colorsOffset / areaToProcess.getWidth() + areaToProcess.getTop();
					// Rows before skipStripIndex belong to a strip that failed in recovery mode
					// and are painted with the background color instead of being decoded.
					if (lineIndex < skipStripIndex)
					{
						// Pixels the converter already decoded for these rows are emitted first,
						// so only the remainder of the row range gets the background color.
						if (converter != null)
						{
							int[] referenceToColorsOffset = {colorsOffset};
							converter.fillLeftValues(imageBitmap, referenceToColorsOffset);
							colorsOffset = referenceToColorsOffset[0];
							if (colorsOffset == totalPixels)
							{
								continue;
							}
						}

						int backgroundColor = loadOptions.getDataBackgroundColor();
						// set background until the row in the next strip
						int nextLineIndex = stripReader.getNextStripLineIndex(lineIndex);
						// compute the bound of the shift expressed in the number of pixels
						int endIndex = (nextLineIndex - areaToProcess.getTop()) * areaToProcess.getWidth();
						// the number of unprocessed pixels
						int colorsLeft = totalPixels - colorsOffset;
						// Fill stops at the first row of the next strip or at the end of this
						// area, whichever comes first.
						int differ = msMath.min(endIndex - colorsOffset, colorsLeft);
						for (int i = 0; i < differ; ++i)
						{
							imageBitmap[colorsOffset++] = backgroundColor;
						}

						// Forces the next decoded row to seek and reinitialize, because the stream
						// position no longer matches the strip being read.
						skipStrip = true;
						continue;
					}

					boolean hasIncompleteData = false;
					if (converter != null)
					{
						// calculate how much data is processed for the current strip minus the size of the leftover
						// data
						processedBytes = converter.getProcessedBytes();
						// find whether there is an incomplete data
						hasIncompleteData = converter.hasIncompleteData();
					}

					// if we're in the new strip now
					if (skipStrip
						|| ((processedBytes == maxBytesPerStrip) && !hasIncompleteData))
					{
						// The seek can land on the strip's first row rather than lineIndex, so
						// realLineIndex is what the converter and byte budget use.
						int realLineIndex = stripReader.seekToLineStrip(lineIndex);
						codec.initializeDecoderForStrip(stripReader);
						converter = codec.createConverter(codec.getOptions(), lut, sourceArea.Clone());
						// The last strip may be shorter; for example height 100 with 16 rows per
						// strip leaves 4 rows for the strip starting at row 96.
						maxBytesPerStrip =
							msMath.min(codec.getHeight() - realLineIndex, rowsPerStrip) * bytesPerRow;
						converter.setInitialRowIndex(realLineIndex);
						skipStrip = false;
					}

					int[] referenceToColorsOffset = {colorsOffset};
					converter.fillLeftValues(imageBitmap, referenceToColorsOffset);
					colorsOffset = referenceToColorsOffset[0];

					// how much data should be processed, moving to the next strip
					if (colorsOffset < totalPixels)
					{
						// Never ask for more than remains in the strip, or more than the buffer
						// holds.
						int count =
							msMath.min(converter.getProcessedBytes() + decodeBuffer.length, maxBytesPerStrip)
								- converter.getProcessedBytes();
						// read compressed data
						ValueResult result = codec.decodeStripData(decodeBuffer, count).Clone();
						int decodedLength = result.Value;
						// activate the handler to convert the current data packing
						referenceToColorsOffset[0] = colorsOffset;
						// Partially decoded data is still converted before the failure is handled,
						// so pixels that decoded correctly are kept.
						converter.convert(decodeBuffer, decodedLength, imageBitmap, referenceToColorsOffset);
						colorsOffset = referenceToColorsOffset[0];

						if (!result.Success)
						{
							if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0))
							{
								// In recovery mode the rest of the failed strip is skipped and
								// filled with background; otherwise corrupt data is fatal.
								skipStripIndex = stripReader.getNextStripLineIndex(lineIndex);
								skipStrip = true;
								continue;
							}
							else
							{
								throw new InvalidOperationException(StringExtensions.concat(new String[]{
									"TiffImageException: The strip ",
									Int32Extensions.toString(stripReader.getStripIndex()),
									" has corrupt data and cannot be decoded. Error: ", result.ErrorMessage}));
							}
						}
					}
				}

				// paste the result into the sample
				partialLoader.process(areaToProcess.Clone(), imageBitmap, areaToProcess.getLocation().Clone(),
					new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			}
			catch (OutOfMemoryError exc)
			{
				// A JVM allocation failure is rethrown as the library's own out-of-memory
				// exception so callers catch one type.
				throw new OutOfMemoryException("FrameworkException: Fatal error", exc);
			}
		}
	}

	/** 
	 Maximum allowed number of pixels for a single iteration of PartialProcessor; zero or less disables the check
	 
	*/
	private static int maxAllowedAllocation = 0;

	/** 
	 Initializes a new instance of the TiffSimpleCompressReader class.
	 
	 @param options The options.
	 @param width The image width.
	 @param height The image height.
	 @param loadOptions Load options.
	*/
	public TiffSimpleCompressReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
	{
		super(options, width, height);
		this.loadOptions = loadOptions;
	}

	/** 
	 Maximum allowed number of pixels for a single iteration of PartialProcessor; zero or less disables the check
	 
	*/
	public static int getMaxAllowedAllocation()
	{
		return maxAllowedAllocation;
	}

	public static void setMaxAllowedAllocation(int value)
	{
		maxAllowedAllocation = value;
	}

	/** 
	 Holds load options
	 
	*/
	private final LoadOptions loadOptions;

	/** 
	 Gets the bits per sample.
	 
	*/
	private int bitsPerSample;

	public int getBitsPerSample()
	{
		return bitsPerSample;
	}

	public void setBitsPerSample(int value)
	{
		bitsPerSample = value;
	}

	/** 
	 Gets a value indicating whether this instance has pack bits.
	 
	*/
	private boolean packBits;

	public boolean getPackBits()
	{
		return packBits;
	}

	public void setPackBits(boolean value)
	{
		packBits = value;
	}

	/** 
	 Gets the predictor.
	 
	*/
	private int predictor;

	public int getPredictor()
	{
		return predictor;
	}

	public void setPredictor(int value)
	{
		predictor = value;
	}

	/** 
	 Gets the size of the row.
	 
	*/
	private int rowSize;

	public int getRowSize()
	{
		return rowSize;
	}

	public void setRowSize(int value)
	{
		rowSize = value;
	}

	/** 
	 Gets the samples per pixel.
	 
	*/
	private int samplesPerPixel;

	public int getSamplesPerPixel()
	{
		return samplesPerPixel;
	}

	public void setSamplesPerPixel(int value)
	{
		samplesPerPixel = value;
	}

	/** 
	 Decode image part
	 
	 @param stream Stream to read
	 @param rectangle Part of the whole image
	 @param partialLoader Processor of partial raster data provided by reader
	*/
	@Override public void decode(TiffStream stream, Rectangle rectangle,
		IPartialArgb32PixelLoader partialLoader)
	{
		// Decoding is split into areas by PartialProcessor, each handed to the same loader, which
		// keeps the strip state between areas.
		PartialLoader myLoader = new PartialLoader(this, stream, partialLoader, rectangle.Clone());
		PartialProcessor.process(rectangle.Clone(), myLoader);
	}

	/** 
	 Initializes the decoder for the strip.
	 
	 @param strip The strip.
	*/
	protected abstract void initializeDecoderForStrip(StripReader strip);

	/** 
	 Decodes the strip data.
	 
	 @param data The buffer for the decoded data.
	 @param count The number of bytes to decode.
	 
	 @return The number of decoded bytes and whether decoding succeeded.
	*/
	protected abstract ValueResult decodeStripData(byte[] data, int count);
}
