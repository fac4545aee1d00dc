/*
 * Turns each three-byte pixel into four bytes: the three source bytes are written in reverse
 * order, followed by a constant 0xff.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24ToRgba32PngConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            // Pixels are read back to back from the line start, three bytes each, while the output
            // grows by four bytes per pixel.
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex++];
                outputData[destOffset++] = r;
                outputData[destOffset++] = g;
                outputData[destOffset++] = b;
                outputData[destOffset++] = (byte)(0xff);
            }
        }
    }
}
