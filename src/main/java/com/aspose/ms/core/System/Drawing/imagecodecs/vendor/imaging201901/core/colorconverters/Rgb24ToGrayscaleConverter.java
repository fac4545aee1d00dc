/*
 * Reduces three-byte pixels, read as blue, green, red, to one luma byte each, using weights
 * 0.2126, 0.7152 and 0.0722. Rows start LineSize apart in the source and destinationBytesPerLine
 * apart in the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb24ToGrayscaleConverter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[]
            outputData, int outputOffset, int destinationBytesPerLine) {
        for (int i = 0; i < linesCount; i++) {
            int sourceOffset = offset + LineSize * i;
            int destinationOffset = i * destinationBytesPerLine + outputOffset;
            for (int j = 0, srcOffset = sourceOffset; j < samplesCount; j++) {
                byte blue = data[srcOffset++];
                byte green = data[srcOffset++];
                byte red = data[srcOffset++];
                // The weights sum to 1, so white (255, 255, 255) gives 255.0 and pure green 255
                // gives about 182.4. No 0.5 is added before the cast.
                byte luma = Operators.castToByte((0.2126 * (red & 0xFF) + 0.7152 * (green & 0xFF) + 0.0722 * (blue
                        & 0xFF)), 14);
                outputData[destinationOffset++] = luma;
            }
        }
    }
}
