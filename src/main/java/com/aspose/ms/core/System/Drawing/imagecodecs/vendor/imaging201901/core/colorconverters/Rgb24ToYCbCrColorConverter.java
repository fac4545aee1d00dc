/*
 * Converts three-byte pixels into three output bytes, each a fixed-point weighted sum looked up in
 * rgbYccTable, which is inherited from YCbCrFromOtherColorConverter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24ToYCbCrColorConverter extends YCbCrFromOtherColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        int rawDataIndex;
        int pixelColorIndex = 0;
        for (int i = 0; i < linesCount; i++) {
            // Each line is read from offset plus the source line stride and written to
            // outputOffset plus destinationBytesPerLine per line.
            rawDataIndex = offset + LineSize * i;
            pixelColorIndex = outputOffset + destinationBytesPerLine * i;
            for (int j = 0; j < samplesCount; j++) {
                byte b;
                byte g;
                byte r;
                b = data[rawDataIndex++];
                g = data[rawDataIndex++];
                r = data[rawDataIndex++];

                // Each output byte sums three table entries, one per source byte, taken from the
                // 256-entry segment selected by the base added to the index. Shifting right by 16
                // drops the fixed-point fraction, and the cast keeps the low eight bits.
                outputData[pixelColorIndex++] = (byte)((rgbYccTable[(r & 0xff) + 0] +
                        rgbYccTable[(g & 0xff) + 256] +
                        rgbYccTable[(b & 0xff) + 512]) >> 16);

                outputData[pixelColorIndex++] = (byte)((rgbYccTable[(r & 0xff) + 768] +
                        rgbYccTable[(g & 0xff) + 1024] +
                        rgbYccTable[(b & 0xff) + 1280]) >> 16);

                // The segment at 1280 is indexed here by the third source byte and above by the
                // first, so one segment feeds both sums.
                outputData[pixelColorIndex++] = (byte)((rgbYccTable[(r & 0xff) + 1280] +
                        rgbYccTable[(g & 0xff) + 1536] +
                        rgbYccTable[(b & 0xff) + 1792]) >> 16);
            }
        }
    }
}
