/*
 * Base for converters that copy a rectangular part of a packed pixel buffer into another buffer,
 * changing the pixel format on the way. The constructor fixes the image size, both line strides,
 * both bit depths and the desired rectangle, and checks that each stride can hold its line. The
 * public convert clips the desired rectangle to the area the input holds and finds the start byte
 * and bit of the overlap. It then sizes each output line with getDestinationLineBytesCount, checks
 * the output room and passes the per-pixel work to a subclass's protected convert.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;
import com.aspose.ms.lang.Operators;

public abstract class ColorConverter
{


	public final int Width;

	public final int Height;

	/**
	 * Bytes from the start of one source line to the next; convert also uses it to step between
	 * input lines.
	 */
	public final int LineSize;


	public final int SourcePixelSize;


	/**
	 * Bit in a destination line where the desired rectangle starts: left 3 at 4 bits per pixel
	 * gives bit 12, so DestinationStartByte is 1.
	 */
	public final int DestinationStartBit;

	/**
	 * Last bit of the desired rectangle: right 10 at 4 bits gives 39, so DestinationEndByte is 4.
	 */
	public final int DestinationEndBit;

	public final int DestinationStartByte;

	public final int DestinationEndByte;

	public final int DestinationLineSize;

	public final PixelDataFormat DestinationFormat;

	public final int DestinationPixelSize;

	public final PixelDataFormat SourceFormat;


	/**
	 * Last byte a full-width destination line uses, e.g. (10*4-1)/8 = 4 for width 10 at 4 bits; a
	 * span reaching it from byte 0 counts as full width.
	 */
	public final int RightmostDestinationByte;


	public final Rectangle DesiredRectangle = new Rectangle();

	/**
	 * Byte in a source line that holds the last bit of the desired rectangle;
	 * getDestinationLineBytesCount uses it.
	 */
	private final int rightmostSourceByte;


	protected ColorConverter
	(
		int width,
		int height,
		int lineSize,
		PixelDataFormat sourceFormat,
		Rectangle desiredRectangle,
		PixelDataFormat destinationFormat,
		int destinationLineSize)
	{
		this.Width = width;
		this.Height = height;
		this.LineSize = lineSize;
		this.SourceFormat = sourceFormat;
		desiredRectangle.CloneTo(this.DesiredRectangle);
		this.DestinationLineSize = destinationLineSize;
		this.DestinationFormat = destinationFormat;
		this.DestinationPixelSize = destinationFormat.getBitsPerPixel();
		this.DestinationStartBit = this.DesiredRectangle.getLeft() * this.DestinationPixelSize;
		this.DestinationEndBit = (this.DesiredRectangle.getRight() * this.DestinationPixelSize) - 1;
		this.DestinationStartByte = this.DestinationStartBit / 8;
		this.DestinationEndByte = this.DestinationEndBit / 8;
		// Only the span's own width is checked: bytes 1 to 4 need 4, so a destination stride under
		// 4 is rejected.
		int estimatedDestinationSize = this.DestinationEndByte - this.DestinationStartByte + 1;
		if (destinationLineSize < estimatedDestinationSize)
		{
			throw new ArgumentOutOfRangeException(
				"destinationLineSize",
				com.aspose.ms.System.StringExtensions.concat(new String[]{"Expected at least ", Int32Extensions.toString(estimatedDestinationSize), 
				" bytes for the line size, otherwise the destination data does not fit."}));
		}

		this.SourcePixelSize = sourceFormat.getBitsPerPixel();
		// One source line rounded up to whole bytes: width 10 at 4 bits gives (40+7)/8 = 5.
		int bytesCount = ((this.SourcePixelSize * Width) + 7) / 8;

		if (lineSize < bytesCount)
		{
			throw new ArgumentOutOfRangeException(
				"lineSize",
				com.aspose.ms.System.StringExtensions.concat(new String[]{"Expected at least ", Int32Extensions.toString(bytesCount), 
				" bytes for the line size, otherwise the source data does not fit."}));
		}

		this.RightmostDestinationByte = (width * this.DestinationPixelSize - 1) / 8;
		this.rightmostSourceByte = (this.DesiredRectangle.getRight() * this.SourcePixelSize - 1) / 8;
}


	/**
	 * Here rectangle is the image area that data holds, with its top-left pixel at dataOffset. The
	 * return value is the count of bytes written, and it is 0, with nothing written, when
	 * rectangle and DesiredRectangle do not overlap.
	 */
	public int convert
	(
		Rectangle rectangle,
		byte[] data,
		int dataOffset,
		byte[] outputData,
		int outputDataOffset)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}


		// Rejects an offset at or past the end of data; a negative offset makes the difference
		// exceed the length and is rejected too.
		if ((data.length - dataOffset) <= 0 || (data.length - dataOffset) > data.length)
		{
			throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
		}

		if (outputData == null)
		{
			throw new ArgumentNullException("outputData");
		}


		// Unlike dataOffset, an offset equal to the length passes here; the room check below then
		// applies.
		if ((outputData.length - outputDataOffset) < 0 || (outputData.length - outputDataOffset) > outputData.length)
		{
			throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
		}

		int totalBytes = 0;
		Rectangle commonRect = Rectangle.intersect(this.DesiredRectangle.Clone(), rectangle.Clone()).Clone();
		int samplesCount = commonRect.getWidth();
		int linesCount = commonRect.getHeight();
		int commonLeft = commonRect.getLeft();
		int sourceLeft = rectangle.getLeft();
		if (samplesCount > 0 && linesCount > 0)
		{
			// Measured from the start of an image line, not from rectangle's left; subclasses
			// receive it as bitStart.
			int leftOffsetInBits = commonLeft * this.SourcePixelSize;
			int offsetY = (commonRect.getTop() - rectangle.getTop()) * this.LineSize;
			// Byte distance from rectangle's left edge to the overlap's left: at 4 bits, lefts 2
			// and 5 give 20/8 - 8/8 = 1.
			int offsetX = leftOffsetInBits / 8 - ((sourceLeft * this.SourcePixelSize) / 8);
			int offset = offsetX + offsetY + dataOffset;
			int destBytesCount = getDestinationLineBytesCount(leftOffsetInBits, samplesCount, linesCount);
			totalBytes = destBytesCount * linesCount;

			if (outputData.length - outputDataOffset < totalBytes)
			{
				String error = StringExtensions.format(
					"Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
					new Object[]{Operators.boxing(totalBytes),
					Operators.boxing(outputData.length - outputDataOffset)});
				throw new ArgumentOutOfRangeException("outputData", error);
			}

			// offset now points at the first overlap byte; subclasses step input lines by LineSize
			// and output lines by destBytesCount.
			convert(data, offset, leftOffsetInBits, samplesCount, linesCount, outputData, outputDataOffset, destBytesCount);
		}

		return totalBytes;
	}

	protected abstract void convert
	(
		byte[] data,
		int offset,
		int bitStart,
		int samplesCount,
		int linesCount,
		byte[] outputData,
		int outputOffset,
		int destinationBytesPerLine);

	/**
	 * Converts the source bit position to a pixel index and then to destination bits. With 16-bit
	 * source, 24-bit output, bitStart 32 and 3 samples, destBitStart is 48 and the span covers
	 * bytes 6 to 14, so 9.
	 */
	protected int getDestinationLineBytesCount
	(
		int bitStart,
		int samplesCount,
		int linesCount)
	{
		int destBitStart = bitStart / this.SourcePixelSize * this.DestinationPixelSize;
		int destLeftByte = destBitStart / 8;
		int destRightByte = (destBitStart + (samplesCount * this.DestinationPixelSize) - 1) / 8;
		int destBytesCount = destRightByte - destLeftByte + 1;

		// Several full-width lines use the whole destination line size per line
		if (destLeftByte == 0 && destRightByte == this.RightmostDestinationByte && linesCount > 1)
		{
			// Spacing lines by the full stride lets a multi-line, full-width result be treated as
			// whole destination lines.
			destBytesCount = this.DestinationLineSize;
		}
		else
		{
			// Correct the byte count when several source bytes make up one destination byte
			int requiredBytes = this.SourcePixelSize / this.DestinationPixelSize;
			// Integer division gives 0 or 1 unless a source pixel is at least twice as wide as a
			// destination pixel, e.g. 16 to 8 bits gives 2; 16 to 24 gives 0.
			if (requiredBytes > 1)
			{
				int lastSourceBit = bitStart + (samplesCount * SourcePixelSize) - 1;
				int lastSourceByte = lastSourceBit / 8;

				// The last source byte doesn't complete a group, unless it's the rightmost source byte
				if (lastSourceByte % requiredBytes < requiredBytes - 1 && lastSourceByte != this.rightmostSourceByte)
				{
					destBytesCount--;
				}
			}
		}

		return destBytesCount;
	}

	/**
	 * Pads a palette shorter than 2^pixelSize with zero ARGB entries after the existing ones: 10
	 * entries at 4 bits become 16, the last 6 zero. A palette with enough entries is returned
	 * unchanged as the same object.
	 */
	protected static IColorPalette correctPaletteEntries(IColorPalette sourcePalette, int pixelSize)
	{
		int entriesCount = (int) msMath.pow(2, pixelSize);
		IColorPalette resultPalette = sourcePalette;
		if (sourcePalette.getEntriesCount() < entriesCount)
		{
			int[] entries = sourcePalette.getArgb32Entries();
			int[] correctEntries = new int[entriesCount];
			System.arraycopy(entries, 0, correctEntries, 0, entries.length);
			resultPalette = new ColorPalette(correctEntries);
		}

		return resultPalette;
	}

	/**
	 * indexedConverter fills one byte per source index. The first entry whose unsigned value is
	 * not below destPixelEntries throws, so the map holds only valid destination indexes from 0 to
	 * 255.
	 */
	protected static byte[] getConversionMap
	(
		IIndexedColorConverter indexedConverter,
		PixelDataFormat sourceFormat,
		PixelDataFormat destFormat,
		int sourcePixelEntries,
		int destPixelEntries)
	{
		if (indexedConverter == null)
		{
			throw new ArgumentNullException("indexedConverter");
		}
		byte[] map = new byte[sourcePixelEntries];
		indexedConverter.fillIndexedtoIndexedMap(map, sourceFormat, destFormat);
		for (int i = 0; i < sourcePixelEntries; i++)
		{
			if ((map[i] & 0xff) >= destPixelEntries)
			{
				throw new ArgumentOutOfRangeException(
					"indexedConverter",
					com.aspose.ms.System.StringExtensions.concat(new String[]{"The converted value at map index ", Int32Extensions.toString(i), 
					" is not valid since it goes out of destination entries range."}));
			}
		}

		return map;
	}
}
