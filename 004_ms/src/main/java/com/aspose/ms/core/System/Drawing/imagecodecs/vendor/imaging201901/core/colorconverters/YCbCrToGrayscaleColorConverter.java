package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Keeps the Y byte of each three-byte triplet, over the whole data array from index 0.
 */
public class YCbCrToGrayscaleColorConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int outidx = 0;
        for (int i = 0; i < data.length; i += 3) {
            byte luma = data[i];
            outputData[outidx++] = luma;
        }
    }
}
