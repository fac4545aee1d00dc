/*
 * Converts packed YCCK pixels of four bytes each into four CMYK bytes per pixel. The first three
 * bytes become 255 minus a computed RGB channel, and the fourth passes through unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * Converters Ycck to CMYK.
 */
public class YcckToCmykConverter extends ColorConverter {
    @Override
    protected void convert(
            byte[] data,
            int offset,
            int bitStart,
            int samplesCount,
            int linesCount,
            byte[] outputData,
            int outputOffset,
            int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            int idx = sourceOffset;

            for (int i = 0; i < samplesCount; i++) {
                byte d1 = data[idx++];
                byte d2 = data[idx++];
                byte d3 = data[idx++];
                byte d4 = data[idx++];
                // convert from Y,Cb,Cr to C,M,Y
                double c = 255 - ((d1 & 0xFF) + ((d3 & 0xFF) * 1.402) - 179.456);
                double m = 255 - ((d1 & 0xFF) - (0.34414 * (d2 & 0xFF)) - (0.71414 * (d3 & 0xFF)) + 135.45984);
                double y = 255 - ((d1 & 0xFF) + (1.7718 * (d2 & 0xFF)) - 226.816);
                // C,M,Y -> CMYK
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, c)), 14);
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, m)), 14);
                outputData[destOffset++] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, y)), 14);
                // K
                outputData[destOffset++] = d4;
            }
        }
    }
}
