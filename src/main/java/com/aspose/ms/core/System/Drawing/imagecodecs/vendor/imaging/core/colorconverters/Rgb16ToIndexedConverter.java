/*
 * Maps rows of 16-bit pixels holding three 5-bit channels onto palette indices and packs several
 * indices into each output byte, starting at the high bits. Each pixel is expanded to an opaque
 * ARGB value and matched with DestinationPalette.getNearestColorIndex. The currentByte field
 * carries the partly filled byte from one pixel to the next and is cleared after every write.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class Rgb16ToIndexedConverter extends RgbToIndexedConverter
{
    /**
     * Holds bits not yet written; since the last sample of a row always flushes, it is zero at the
     * end of every non-empty row.
     */
    private byte currentByte;

	public Rgb16ToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette destinationPalette, int fallbackIndex)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destinationPalette, fallbackIndex);
    }

	protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift)
    {
        for (int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destBytesCount) + outputOffset;

            int destShift = lineStartShift;

            for (int i = 0; i < samplesCount; i++)
            {
                int byteIndex = i * SampleSize;
                int value = (data[sourceOffset + byteIndex] & 0xff) | ((data[sourceOffset + byteIndex + 1] & 0xff) << 8);
                
                int r = (int)((((double)((value & 0x7c00) >> 10) * (255.0 / 31)) + 0.5));
                int g = (int)((((double)((value & 0x03e0) >> 5) * (255.0 / 31)) + 0.5));
                int b = (int)((((double)(value & 0x001f) * (255.0 / 31)) + 0.5));

                int argb = 0xff000000 | (r << 16) | (g << 8) | b;

                int index = DestinationPalette.getNearestColorIndex(argb);

                if (index > DestMask)
                {
                    index = FallbackIndex;
                }

                byte bits = (byte)(index << destShift);

                currentByte = (byte)((currentByte & 0xff) | (bits & 0xff));

                destShift -= DestinationPixelSize;

                // Writes when the shift goes negative or the row ends, so a row's last byte may be
                // only partly filled, with zero low bits. For example, with 4-bit pixels and a
                // starting shift of 4, indices 3 then 10 build 0x30 and then 0x3A, which is
                // written once the shift reaches -4.
                if (destShift < 0 || (i + 1) == samplesCount)
                {
                    destShift = InitialBitShift;
                    outputData[destOffset++] = currentByte;
                    currentByte = (byte)0;
                }
            }
        }
    }
}
