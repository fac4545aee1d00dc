/*
 * Converts little-endian 16-bit RGB 555 pixels to two output bytes each: a luma-weighted gray of
 * the channels, each scaled to 0..255, followed by an opaque alpha of 0xFF.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Rgb16ToGrayscaleAlphaConverter. Converts images from Rgb16 555 layout.
 */
public class Rgb16ToGrayscaleAlphaConverter extends ColorConverter {
    /**
     * Size of one source sample in bytes
     */
    private static final int SampleSize = 2;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // Source lines start LineSize bytes apart and output lines start destinationBytesPerLine
        // bytes apart.
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;
            int byteIndex = 0;
            for (int i = 0; i < samplesCount; i++) {
                // Low byte first; a pixel with only the green field at 31 gives g about 255 and a
                // gray of about 182 (255 × 0.7152).
                int value = (data[sourceOffset + byteIndex] & 0xff);
                value |= (data[sourceOffset + byteIndex + 1] & 0xff) << 8;
                // red
                byte r = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x7c00) >> 10) + 0.5, 14);
                // green
                byte g = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x3e0) >> 5) + 0.5, 14);
                // blue
                byte b = Operators.castToByte(Rgb16ColorConverterConstants.ConversionRatio * (value & 0x1f) + 0.5, 14);
                // conversion based on BT.709 luma coefficients
                outputData[destOffset++] = Operators.castToByte((((float) (r & 0xff)) * 0.2126) + (((float) (g & 0xff)) * 0.7152) + (((float) (b & 0xff)) * 0.0722), 14);
                // alpha channel
                outputData[destOffset++] = (byte) 0xff;
                // Each pixel takes two source bytes and produces two output bytes.
                byteIndex += SampleSize;
            }
        }
    }
}
