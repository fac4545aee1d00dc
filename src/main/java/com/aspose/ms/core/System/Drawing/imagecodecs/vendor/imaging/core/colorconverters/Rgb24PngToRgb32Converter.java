/*
 * Expands each three-byte R, G, B pixel to four bytes, writing the colour bytes in B, G, R order
 * followed by a constant 255. It does this line by line over the requested lines.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class Rgb24PngToRgb32Converter extends ColorConverter {
    private static final int SampleSize = 3;

    public Rgb24PngToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                    Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            // Output lines lie destinationBytesPerLine apart and must hold four bytes per pixel,
            // while the source advances three bytes per pixel within lines spaced LineSize apart.
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];

                //Swap
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
                // The fourth byte is always 255, so source 10, 20, 30 becomes 30, 20, 10, 255.
                outputData[destOffset++] = (byte) 255;
            }
        }
    }
}
