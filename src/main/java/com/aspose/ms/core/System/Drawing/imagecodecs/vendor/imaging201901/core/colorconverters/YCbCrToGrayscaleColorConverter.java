package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Keeps the Y byte of each three-byte triplet, line by line, starting at the given offsets.
 */
public class YCbCrToGrayscaleColorConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int outidx = outputOffset + destinationBytesPerLine * j;
            for (int s = 0; s < samplesCount; s++, i += 3) {
                byte luma = data[i];
                outputData[outidx++] = luma;
            }
        }
    }
}
