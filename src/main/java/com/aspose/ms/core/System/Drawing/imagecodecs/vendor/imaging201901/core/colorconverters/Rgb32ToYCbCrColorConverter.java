/*
 * Converts four-byte pixels into three output bytes using the same rgbYccTable lookups as the
 * three-byte variant, ignoring each pixel's fourth byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb32ToYCbCrColorConverter extends YCbCrFromOtherColorConverter {

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r;
                byte g;
                byte b;
                b = data[byteIndex++];
                g = data[byteIndex++];
                r = data[byteIndex++];
                // Skips the fourth byte so that byteIndex lands on the next pixel; its value has
                // no effect on the output.
                byteIndex++;

                // Each output byte adds three fixed-point entries from 256-entry table segments,
                // one per source byte, and the right shift by 16 keeps the integer part.
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + 0] +
                        rgbYccTable[(g & 0xff) + 256] +
                        rgbYccTable[(b & 0xff) + 512]) >> 16);
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + 768] +
                        rgbYccTable[(g & 0xff) + 1024] +
                        rgbYccTable[(b & 0xff) + 1280]) >> 16);
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 0xff) + 1280] +
                        rgbYccTable[(g & 0xff) + 1536] +
                        rgbYccTable[(b & 0xff) + 1792]) >> 16);
            }
        }
    }
}
