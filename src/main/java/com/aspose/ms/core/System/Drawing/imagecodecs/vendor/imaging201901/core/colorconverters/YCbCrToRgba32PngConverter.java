/*
 * Converts lines of packed YCbCr triplets to RGBA, four bytes per pixel in the order red, green,
 * blue, 255. Each channel is looked up in the inherited range-limit table at its offset plus Y
 * plus a chroma term.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;

/**
 * Converters YCbCr color array to RGBA format
 */
public class YCbCrToRgba32PngConverter extends YCbCrToOtherColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        int sampleOffset = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = RangeLimitTable.getTable();
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = outputOffset + (destinationBytesPerLine * j);

            for (int col = 0; col < samplesCount; col++) {
                byte y = data[sourceOffset++];
                byte cb = data[sourceOffset++];
                byte cr = data[sourceOffset++];

                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + CrRTab[(cr & 0xFF)]];
                // Green sums the Cb and Cr terms and shifts the sum right by 16 through
                // JpegUtils.rightShift before indexing.
                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + (JpegUtils.rightShift(CbGTab[(cb & 0xFF)] + CrGTab[(cr & 0xFF)], 16))];
                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + CbBTab[(cb & 0xFF)]];
                // Alpha is always fully opaque.
                outputData[destOffset++] = (byte) 0xFF;
            }
        }
    }
}
