/*
 * Walks linesCount rows, each starting LineSize bytes further into the source and
 * destinationBytesPerLine bytes further into the output, turning every three source bytes into two
 * output bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Reads three bytes per pixel as R, G, B and writes a luminance byte plus an opaque alpha byte.
 */
public class Rgb24PngToGrayscaleAlphaConverter extends ColorConverter
{
	public Rgb24PngToGrayscaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        for (int j = 0; j < linesCount; j++)
        {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            // Absolute index into data, advanced three bytes per pixel, so the row's source bytes
            // are consumed strictly in order.
            int byteIndex = sourceOffset;

            for (int i = 0; i < samplesCount; i++)
            {
                // Red comes first in the source, as PNG stores it.
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];

                // Rec. 709 weights, truncated by the cast: (0, 0, 255) gives 18.411, written as
                // 18; (0, 255, 0) gives 182.376, written as 182.
                outputData[destOffset++] = (byte)((0.2126 * (r & 0xff)) + (0.7152 * (g & 0xff)) + (0.0722 * (b & 0xff)));
                // Alpha is fixed because the source carries none.
                outputData[destOffset++] = (byte)255;
            }
        }
    }
}
