/*
 * Turns each four-byte RGBA pixel into three bytes in blue, green, red order and drops alpha; rows
 * are read LineSize bytes apart and written destinationBytesPerLine bytes apart.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * RGBA32 PNG to RGB24 converter.
 */
public class Rgba32PngToRgb24Converter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        byte r;
        byte g;
        byte b;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            // Restarting from the row's own start skips any bytes after the previous row's last
            // pixel.
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex++];
                // Steps over alpha so byteIndex lands on the next pixel's red.
                byteIndex++;

                // Rgb24 is BGR instead of RGB
                outputData[destOffset++] = b;
                outputData[destOffset++] = g;
                outputData[destOffset++] = r;
            }
        }
    }
}
