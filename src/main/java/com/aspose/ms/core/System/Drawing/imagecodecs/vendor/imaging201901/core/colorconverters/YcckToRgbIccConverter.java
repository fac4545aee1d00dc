/*
 * Converts planar YCCK samples to packed three-byte RGB pixels through the inherited ICC
 * transform. Each of the four planes in data is indexed the same way, one byte per sample, and
 * each stored sample is inverted before use. Y, Cb and Cr are turned into RGB with fixed
 * coefficients, then into CMY, normalized to 0..1 alongside K, and passed to apply. The three
 * results are written from destPix[0] to destPix[2], or in reverse order when the destination
 * pixel format is 1.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.lang.Operators;

public class YcckToRgbIccConverter extends IccColorConverter {
    @Override
    protected void convert(
            Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
            int outputOffset, int destinationBytesPerLine, int widthBuffer) {
        boolean invertDestOrder = DestinationFormat.getPixelFormat() == 1;

        int destOffset = outputOffset;

        double[] srcPix = new double[4];

        double[] destPix = new double[3];

        for (int j = 0; j < linesCount; j++) {
            for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++) {
                // i starts at the rectangle's left edge, so offset must point at the start of the
                // current row in every plane.
                final int byteIndex = offset + i;

                // Samples are stored inverted
                byte luma = (byte) (255 - (data[0][byteIndex] & 0xff));
                byte cb = (byte) (255 - (data[1][byteIndex] & 0xff));
                byte cr = (byte) (255 - (data[2][byteIndex] & 0xff));
                byte k = (byte) (255 - (data[3][byteIndex] & 0xff));

                // The constants fold in the 128 chroma offset: 179.456 is 1.402*128, and the one
                // in g is 0.34414*128 + 0.71414*128. For example, stored Y=0 and Cb=Cr=127 invert
                // to 255, 128 and 128, so r = 255 and c = 0.
                double r = (luma & 0xff) + 1.402 * (cr & 0xff) - 179.456;
                double g = (luma & 0xff) - 0.34414 * (cb & 0xff) - 0.71414 * (cr & 0xff) + 135.45984;
                double b = (luma & 0xff) + 1.7718 * (cb & 0xff) - 226.816;

                double c = 255 - r;
                double m = 255 - g;
                double y = 255 - b;

                // r, g and b can fall outside 0..255, so C, M and Y are clamped before scaling. K
                // is already a byte and needs no clamp.
                srcPix[0] = clamp(c, 0, 255) / 255;
                srcPix[1] = clamp(m, 0, 255) / 255;
                srcPix[2] = clamp(y, 0, 255) / 255;
                srcPix[3] = (k & 0xff) / 255.0;

                this.apply(srcPix, destPix);

                if (invertDestOrder) {
                    outputData[destOffset++] = Operators.castToByte(destPix[2] * 255.0, 14);
                    outputData[destOffset++] = Operators.castToByte(destPix[1] * 255.0, 14);
                    outputData[destOffset++] = Operators.castToByte(destPix[0] * 255.0, 14);
                } else {
                    outputData[destOffset++] = Operators.castToByte(destPix[0] * 255.0, 14);
                    outputData[destOffset++] = Operators.castToByte(destPix[1] * 255.0, 14);
                    outputData[destOffset++] = Operators.castToByte(destPix[2] * 255.0, 14);
                }
            }

            // Only the source offset moves by widthBuffer per line. destOffset keeps running, so
            // output rows follow each other with no gap.
            offset += widthBuffer;
        }
    }

    private static double clamp(double value, double min, double max) {
        return (value < min) ? min : ((value > max) ? max : value);
    }
}
