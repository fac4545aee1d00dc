package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Conversion From standard RGBA32 (PNG order) to Indexed pixel format of provided bits depth.
 This image format support up to 8 bpp
 source bit depth must be 24 or 32
 Prerequisites for using an indexed color system:
 - Maximum bit depth that Indexed colour system supports is 8 bits/pixel
 - In Indexed colour system, you should have a colour look up table (CLUT: Colour Look Up Table), with
 all available colours defined inside it and you can only use the colours from this table and nothing
 else. It means CLUT should be large and rich enough for including the colors of your image, and if
 not you should modify the image in a way that, do not contain more than 256 colours.
*/
class Rgba32PngToIndexedConverter extends RgbToIndexedConverter
{
	private byte currentByte;

	public Rgba32PngToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette destinationPalette, int fallbackIndex)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destinationPalette, fallbackIndex);
	}

	@Override
	protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift)
	{
		for (int j = 0; j < linesCount; j++)
		{
			int sourceOffset = offset + LineSize * j;
			int destOffset = j * destBytesCount + outputOffset;
			int destShift = lineStartShift;

			for (int i = 0, byteIndex = sourceOffset; i < samplesCount; i++)
			{
				byte r = data[byteIndex++];
				byte g = data[byteIndex++];
				byte b = data[byteIndex++];
				byteIndex++;
				// Alpha is forced to opaque so palette matching depends on color only.
				int argb = 0xff000000 | ((r & 0xff) << 16 | (g & 0xff) << 8 | (b) & 0xff);
				int index = DestinationPalette.getNearestColorIndex(argb);
				// An index beyond what the depth can hold would spill into neighboring samples, so
				// it is replaced with FallbackIndex.
				if (index > DestMask)
					index = FallbackIndex;
				byte val = (byte)(index << destShift);
				// The shifted index is ORed into the byte being built, so currentByte must be 0
				// before each new byte starts.
				currentByte = (byte)((currentByte & 0xff) | (val & 0xff));

				destShift -= DestinationPixelSize;

				// The byte is written once it is full, or at the last sample of the line so a
				// partial byte is not carried into the next line.
				if (destShift < 0 || (i + 1 == samplesCount))
				{
					// After a flush, later bytes always start from the high bits, whatever
					// lineStartShift was.
					destShift = InitialBitShift;
					outputData[destOffset++] = currentByte;
					currentByte = 0;
				}
			}
		}
	}
}
