/*
 * Turns three-byte pixels read as red, green, blue into four bytes written blue, green, red, 0xFF.
 * Source rows start LineSize apart and output rows destinationBytesPerLine apart, and pixels
 * within a row are packed with no gap.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24PngToRgb32Converter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destinationOffset = j * destinationBytesPerLine + outputOffset;

            for (int i = 0, sourceDataIdx = sourceOffset; i < samplesCount; i++) {
                byte red = data[sourceDataIdx++];
                byte green = data[sourceDataIdx++];
                byte blue = data[sourceDataIdx++];

                outputData[destinationOffset++] = blue;
                outputData[destinationOffset++] = green;
                outputData[destinationOffset++] = red;
                // No alpha comes from the source, so the alpha byte is always opaque.
                outputData[destinationOffset++] = (byte) 0xFF;
            }
        }
    }
}
