/*
 * Supplies the base converter's two 16-bit layouts as three-byte pixels in red, green, blue order.
 * convert565 reads five bits of red, six of green and five of blue; convert555 reads five bits
 * each and never reads bit 15. Both read each pixel as two little-endian bytes and advance x by
 * two bytes per pixel. A source row starts LineSize times the row index past the start offset, and
 * a destination row starts destStride times it past its offset.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb16ToRgb24PngConverter extends Rgb16BaseConverter {
    @Override
    protected void convert565(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            int x = 0;
            for (int j = 0; j < width; j++) {
                int pixel = ((sourcePixelsData[srcOffset + x] & 0xFF) | ((sourcePixelsData[srcOffset + x + 1] & 0xFF) << 8));
                // Mask 0xF800 holds the top five bits; shifting by 11 gives 0..31, which is scaled
                // so that 31 maps to 255.0.
                byte red = Operators.castToByte((((pixel & 0xF800)
                                >> 11) * 8.225806451612904
                            + 0.5), 14);
                // Green has six bits here (0x7E0, bits 5 to 10), so 0..63 is scaled by a smaller
                // factor. 63 gives 255.0, and 32 gives 129.52, which becomes 130.02 with the 0.5
                // before the cast.
                byte green = Operators.castToByte((((pixel & 0x7E0)
                                >> 5) * 4.0476190476190474
                            + 0.5), 14);
                byte blue = Operators.castToByte(((pixel & 31) * 8.225806451612904
                            + 0.5), 14);
                destinationPixelsData[destOffset++] = red;
                destinationPixelsData[destOffset++] = green;
                destinationPixelsData[destOffset++] = blue;
                x += 2;
            }
        }
    }
    @Override
    protected void convert555(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            int x = 0;
            for (int j = 0; j < width; j++) {
                int pixel = ((sourcePixelsData[srcOffset + x] & 0xFF) | ((sourcePixelsData[srcOffset + x + 1] & 0xFF) << 8));
                // 31744 is 0x7C00, bits 10 to 14, so bit 15 of the pixel reaches no channel in
                // this layout.
                byte red = Operators.castToByte((((pixel & 31744)
                                >> 10) * 8.225806451612904
                            + 0.5), 14);
                byte green = Operators.castToByte((((pixel & 992)
                                >> 5) * 8.225806451612904
                            + 0.5), 14);
                byte blue = Operators.castToByte(((pixel & 31) * 8.225806451612904
                            + 0.5), 14);
                destinationPixelsData[destOffset++] = red;
                destinationPixelsData[destOffset++] = green;
                destinationPixelsData[destOffset++] = blue;
                x += 2;
            }
        }
    }
}
