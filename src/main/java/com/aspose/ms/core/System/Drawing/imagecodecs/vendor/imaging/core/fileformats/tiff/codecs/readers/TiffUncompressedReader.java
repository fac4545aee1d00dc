package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ChunkHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;

import java.awt.Color;

public class TiffUncompressedReader extends TiffCodecDataReader
{
	static class PartialLoader implements IPartialProcessor
	{
		private final LoadOptions loadOptions;

		/** 
		 Initializes a new instance of the PartialLoader class.
		 
		 @param codec The uncompressed codec.
		 @param stream The stream with the raster data.
		 @param partialLoader The partial pixel loader.
		 @param area The source area.
		*/
		public PartialLoader(TiffUncompressedReader codec, TiffStream stream,
			IPartialArgb32PixelLoader partialLoader, Rectangle area)
		{
			areaLeft = area.getLeft();
			this.partialLoader = partialLoader;
			this.stream = stream;
			stripOffsetsList = codec.getOptions().getStripOffsets();

			chunkHelper =
				new ChunkHelper(codec.getHeight(), stripOffsetsList.length, codec.getRowsPerStrip());

			int[][] lut = TiffCodec.buildLutTable(codec.getOptions());
			converter = codec.createConverter(codec.getOptions(), lut, area.Clone());

			bits = codec.getOptions().getBitsPerPixel();
			// Row size in bytes rounded up to whole bytes, worked in long to avoid int overflow
			// for wide images.
			long rowBytes = ((long) bits * codec.getWidth() + 7) / 8;
			if (rowBytes > Integer.MAX_VALUE)
			{
				throw new OutOfMemoryException();
			}

			bytesPerRow = (int) rowBytes;
			this.loadOptions = codec.loadOptions;
			// Index of the last byte that holds pixel data in a full row; for example 10 pixels at
			// 1 bit gives (10 - 1) / 8 = 1.
			rightMostByte = (bits * codec.getWidth() - 1) / 8;
			// The background color only changes in recovery mode, where it is actually used for
			// skipped rows.
			if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0))
			{
				background = loadOptions.getDataBackgroundColor();
			}
		}

		/** 
		 * Default background color
		 */
		private int background = Color.WHITE.getRGB();

		/** 
		 Holds a stream that reads compressed data
		 
		*/
		private final TiffStream stream;

		/** 
		 Holds data offsets of all strips used in the image
		 
		*/
		private final long[] stripOffsetsList;

		/** 
		 Gets the partial pixel loader.
		 
		*/
		private final IPartialArgb32PixelLoader partialLoader;

		/** 
		 Holds strip management object used for the image
		 
		*/
		private final ChunkHelper chunkHelper;

		/** 
		 The bytes per row
		 
		*/
		private final int bytesPerRow;

		/** 
		 Handler of RawDataToColorConverter stuff
		 
		*/
		private final IRawDataToColorConverter converter;

		/** 
		 Bits per pixel
		 
		*/
		private final int bits;

		/** 
		 Specifies the left edge of the area
		 
		*/
		private final int areaLeft;

		/** 
		 Expected index of the last byte
		 
		*/
		private final int rightMostByte;

		/** 
		 Top row of the last processed area
		 
		*/
		private int lastProcessedTop;

		/** 
		 Rows before this index are filled with the background color
		 
		*/
		private int skipLineIndex;

		/** 
		 Reads the raster data of the area with a <see cref="PartialDataLoader"/> and converts it to colors.
		 
		 @param areaToProcess Part of the bitmap with coordinates in the area of the image
		*/
		@Override public void process(Rectangle areaToProcess)
		{
			int width = areaToProcess.getWidth();
			int left = areaToProcess.getLeft();
			int height = areaToProcess.getHeight();
			int right = areaToProcess.getRight();
			int top = areaToProcess.getTop();
			int bottom = areaToProcess.getBottom();
			int total = width * height;

			if ((maxAllowedAllocation > 0) && (total > maxAllowedAllocation))
			{
				throw new OutOfMemoryException();
			}

			int pixelIndex = 0;

			// in the buffer there will be converted values
			int[] imageBitmap = AsposeMsArrayHelper.getColors(total);

			// continue with the values left over from the previous area with the same top
			if (lastProcessedTop == top)
			{
				int[] referenceToPixelIndex = {pixelIndex};
				converter.fillLeftValues(imageBitmap, referenceToPixelIndex);
				pixelIndex = referenceToPixelIndex[0];
			}

			if (pixelIndex < total)
			{
				// reading the first index is to be read from the stream
				int leftByteShift = (bits * (left + pixelIndex)) / 8;
				// right index to read data (not to the end)
				int rightByteShift = ((bits * right) - 1) / 8;
				// the number of bytes required to read the raster data at once, for a sequence of rows in the same
				// strip
				int rowsBytesCount = rightByteShift - leftByteShift + 1;
				int chunkIndex = 0;
				// start from the strip that holds the top row
				if (top > 0)
				{
					chunkIndex = chunkHelper.getChunkIndex(top);
				}

				// index of the first strip row to be processed
				int i = top;
				// while we are inside our image
				while (pixelIndex < total && i < bottom)
				{
					// localize StripIndex to find the actual image line number
					if (i == chunkHelper.get_Item(chunkIndex + 1))
					{
						chunkIndex++;
					}

					if (i < skipLineIndex)
					{
						int[] referenceToPixelIndex = {pixelIndex};
						skipRows(imageBitmap, top, width, referenceToPixelIndex);
						pixelIndex = referenceToPixelIndex[0];
						i = (pixelIndex / width) + top;
						continue;
					}

					if (left == areaLeft)
					{
						converter.setInitialXYPositionExact(left, i);
					}

					// counter of seek offset
					long offset = (stripOffsetsList[chunkIndex] & 0xFFFFFFFFL)
						+ ((long) (i - chunkHelper.get_Item(chunkIndex)) * bytesPerRow) + leftByteShift;

					int rowsCount = 1;
					// Several rows are read in one request only when the area spans whole rows,
					// because then the bytes of consecutive rows are contiguous in the file.
					if ((leftByteShift == 0) && (rightByteShift == rightMostByte))
					{
						// we count the distance between the current line index and the start of the next strip
						rowsCount = msMath.min(chunkHelper.get_Item(chunkIndex + 1) - i, bottom - i);
					}

					// if we write or read one line with a displacement and/or without reaching the end of the line the
					// index shall take a line when writing
					long endIndex = (i + rowsCount - top) * width;

					// byte array size for reading raster data
					long fullBytesCount = (long) rowsCount * rowsBytesCount;

					// reader creation of a part of raster data
					PartialDataLoader loader = new PartialDataLoader(stream.getStream(), offset, fullBytesCount);
					while (true)
					{
						BufferReaderResult result = loader.readDataPack().Clone();
						// if reading the data failed
						if (result.Result != 0)
						{
							if ((loadOptions != null) && (loadOptions.getDataRecoveryMode() != 0))
							{
								// In recovery mode, rows up to the start of the next strip are
								// painted with the background color instead of failing.
								skipLineIndex = chunkHelper.get_Item(chunkIndex + 1);
								int[] referenceToPixelIndex = {pixelIndex};
								skipRows(imageBitmap, top, width, referenceToPixelIndex);
								pixelIndex = referenceToPixelIndex[0];
							}
							else
							{
								throw new InvalidOperationException(StringExtensions.concat(new String[]{
									"TiffImageException: Failed to decode the image strip ",
									Int32Extensions.toString(chunkIndex), ". Details: ", result.ErrorMessage}));
							}
						}
						else
						{
							int[] referenceToPixelIndex = {pixelIndex};
							converter.convert(result.Buffer, result.BufferLength, imageBitmap, referenceToPixelIndex);
							pixelIndex = referenceToPixelIndex[0];
							// The loader delivers data in packs, so reading repeats until the
							// pixels for all requested rows are filled.
							if (pixelIndex < endIndex)
							{
								continue;
							}
						}

						// shift the line index processed by the number possibly read
						i += rowsCount;
						break;
					}
				}
			}

			// Remembered so the next area with the same top can first use the values left over in
			// the converter.
			lastProcessedTop = top;
			// paste the result into the sample
			partialLoader.process(areaToProcess.Clone(), imageBitmap, areaToProcess.getLocation().Clone(),
				new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
		}

		/** 
		 Fills the pixels up to the row skipLineIndex with the background color.
		 
		*/
		private void skipRows(int[] imageBitmap, int top, int width, int[] pixelIndex)
		{
			int differ = width * (skipLineIndex - top);
			int total = imageBitmap.length;
			// Fill stops at the skip limit or the buffer end, whichever is nearer; a negative
			// count fills nothing.
			int count = msMath.min(total - pixelIndex[0], differ - pixelIndex[0]);
			for (int j = 0; j < count; j++)
			{
				imageBitmap[pixelIndex[0]++] = background;
			}
		}
	}

	/** 
	 Maximum allowed number of pixels for a single iteration of PartialProcessor; zero or less disables the check
	 
	*/
	private static int maxAllowedAllocation = 0;

	/** 
	 Holds load options
	 
	*/
	private final LoadOptions loadOptions;

	/** 
	 Initializes a new instance of the TiffUncompressedReader class.
	 
	 @param options The options.
	 @param width The image width.
	 @param height The image height.
	 @param loadOptions Load options.
	*/
	public TiffUncompressedReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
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
	 Decode image part
	 
	 @param stream Stream to read
	 @param rectangle Part of the whole image
	 @param partialLoader Processor of partial raster data provided by reader
	*/
	@Override public void decode(TiffStream stream, Rectangle rectangle,
		IPartialArgb32PixelLoader partialLoader)
	{
		PartialLoader loader = new PartialLoader(this, stream, partialLoader, rectangle.Clone());
		PartialProcessor.process(rectangle.Clone(), loader);
	}
}
