package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Reads only the Y byte of each three-byte triplet and writes Y followed by opaque alpha, line by
 * line, starting at the given offsets.
 */
public class YCbCrToGrayscaleAlphaConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int outidx = outputOffset + destinationBytesPerLine * j;
            for (int s = 0; s < samplesCount; s++, i += 3) {
                byte luma = data[i];

                outputData[outidx] = luma;
                // The alpha byte is always fully opaque.
                outputData[outidx + 1] = (byte) 0xFF;
                outidx += 2;
            }
        }
    }
}
