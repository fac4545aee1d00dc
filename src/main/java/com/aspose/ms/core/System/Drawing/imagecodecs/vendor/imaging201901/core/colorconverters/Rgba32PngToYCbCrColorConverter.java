/*
 * Converts each four-byte RGBA pixel to three bytes Y, Cb, Cr and ignores alpha. Each component is
 * the sum of three per-channel entries from the lookup table the base class builds, whose
 * coefficients are scaled by 2^16, and that sum is shifted right by 16.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * RGBA32 PNG to Y'CbCr color converter.
 */
public class Rgba32PngToYCbCrColorConverter extends YCbCrFromOtherColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        byte r;
        byte g;
        byte b;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;


            int destOffset = j * destinationBytesPerLine + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex++];
                byteIndex++;

                // Example: white, 255 in every channel, sums to 65536 * 255 plus the 32768
                // rounding term stored in the blue entry, which shifts down to 255.
                outputData[destOffset++] = (byte) ((this.rgbYccTable[RyOff + (r & 0xff)]
                        + this.rgbYccTable[GyOff + (g & 0xff)] + this.rgbYccTable[ByOff + (b & 0xff)]) >> 16);

                // BCbOff shares its slot with RCrOff, so that one entry gives Cb its 128 offset
                // and rounding term.
                outputData[destOffset++] = (byte) ((this.rgbYccTable[RCbOff + (r & 0xff)]
                        + this.rgbYccTable[GCbOff + (g & 0xff)] + this.rgbYccTable[BCbOff + (b & 0xff)]) >> 16);

                outputData[destOffset++] = (byte) ((this.rgbYccTable[RCrOff + (r & 0xff)]
                        + this.rgbYccTable[GCrOff + (g & 0xff)] + this.rgbYccTable[BCrOff + (b & 0xff)]) >> 16);
            }
        }
    }
}
