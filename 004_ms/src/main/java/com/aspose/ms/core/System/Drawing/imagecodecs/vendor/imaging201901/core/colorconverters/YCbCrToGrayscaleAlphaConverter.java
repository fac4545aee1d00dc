package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Reads only the Y byte of each three-byte triplet and writes Y followed by opaque alpha. It walks
 * the whole data array and ignores offset and the line arguments.
 */
public class YCbCrToGrayscaleAlphaConverter extends ColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int outidx = 0;
        for (int i = 0; i < data.length; i += 3) {
            byte luma = data[i];

            outputData[outidx] = luma;
            // The alpha byte is always fully opaque.
            outputData[outidx + 1] = (byte) 0xFF;
            outidx += 2;
        }
    }
}
