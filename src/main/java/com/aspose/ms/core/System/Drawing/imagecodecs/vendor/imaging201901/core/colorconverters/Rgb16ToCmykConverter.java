/*
 * Converts little-endian 16-bit RGB 555 pixels to four output bytes per pixel in C, M, Y, K order.
 * Each 5-bit channel is scaled to 0..255 by ConversionRatio and then split into a black part and
 * the remaining cyan, magenta and yellow. Every output byte is stored as 255 times the complement
 * of its ink amount, so no ink is 255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * Rgb16ToCmykConverter. Converts images from Rgb16 555 layout.
 */
public class Rgb16ToCmykConverter extends ColorConverter {
    /**
     * Size of one source sample in bytes
     */
    private static final int SampleSize = 2;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;
            int byteIndex = 0;
            for (int i = 0; i < samplesCount; i++) {
                // Low byte first: bytes 0x1F, 0x7C form 0x7C1F, with red and blue fields of 31 and
                // a green field of 0.
                int value = (data[sourceOffset + byteIndex] & 0xff);
                value |= (data[sourceOffset + byteIndex + 1] & 0xff) << 8;
                // red
                byte r = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x7c00) >> 10) + 0.5, 14);
                // green
                byte g = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x3e0) >> 5) + 0.5, 14);
                // blue
                byte b = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * (value & 0x1f) + 0.5, 14);
                // Black is written directly because k would be 1, and the divisions by 1 - k below
                // would then divide by zero.
                if ((b & 0xff) == 0 && (g & 0xff) == 0 && (r & 0xff) == 0) {
                    // setting data
                    outputData[destOffset++] = 0;
                    outputData[destOffset++] = 0;
                    outputData[destOffset++] = 0;
                    // black channel
                    outputData[destOffset++] = 0;
                } else if ((b & 0xff) == 255 && (g & 0xff) == 255 && (r & 0xff) == 255) {
                    // setting data
                    outputData[destOffset++] = (byte) 255;
                    outputData[destOffset++] = (byte) 255;
                    outputData[destOffset++] = (byte) 255;
                    // black channel
                    outputData[destOffset++] = (byte) 255;
                } else {
                    // process source color
                    double y = 1.0 - ((b & 0xff) / 255.0);
                    double m = 1.0 - ((g & 0xff) / 255.0);
                    double c = 1.0 - ((r & 0xff) / 255.0);
                    // k is the smallest of c, m and y; the min with 1.0 has no effect because none
                    // of them exceeds 1.
                    double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
                    // Example: r 255, g 128, b 0 gives c 0, m about 0.498, y 1 and k 0, so the
                    // output bytes are about 255, 128, 0, 255.
                    c = (c - k) / (1 - k);
                    m = (m - k) / (1 - k);
                    y = (y - k) / (1 - k);
                    // Each result is clamped to 0..255 before the byte cast.
                    byte cc = Operators.castToByte(msMath.max(0D, (msMath.min(255D, ((255D * (1D - c) * (1D - k)))))), 14);
                    byte mm = Operators.castToByte(msMath.max(0D, (msMath.min(255D, ((255D * (1D - m) * (1D - k)))))), 14);
                    byte yy = Operators.castToByte(msMath.max(0D, (msMath.min(255D, ((255D * (1D - y) * (1D - k)))))), 14);
                    byte kk = Operators.castToByte(msMath.max(0D, (msMath.min(255D, ((255D * (1D - k)))))), 14);
                    outputData[destOffset++] = cc;
                    outputData[destOffset++] = mm;
                    outputData[destOffset++] = yy;
                    outputData[destOffset++] = kk;
                }

                // Each source pixel takes two bytes, while destOffset advances four bytes per
                // pixel.
                byteIndex += SampleSize;
            }
        }
    }
}
