/*
 * Converts YCbCr samples to four bytes per pixel through an intermediate RGB and a CMYK split. The
 * packed method computes RGB in floating point without clamping. The planar method gets clamped
 * RGB bytes from the inherited range-limit and chroma tables. Both then share the same CMYK
 * arithmetic and byte output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * Converters YCbCr to CMYK.
 */
public class YcbCrToCmykColorConverter extends YCbCrToOtherColorConverter {
    /**
     * Converts each packed YCbCr triplet to RGB in floating point, then to CMYK. Four bytes are
     * written per pixel, line by line.
     */
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int resIdx = outputOffset + destinationBytesPerLine * j;
            for (int s = 0; s < samplesCount; s++, i += 3) {
                short ys = (short)(data[i] & 0xFF);
                short cb = (short)(data[i + 1] & 0xFF);
                short cr = (short)(data[i + 2] & 0xFF);

                // RGB may fall outside 0..255 here; for example, Y=255 with Cr=255 gives r of
                // about 433.
                float r = (float)((float)ys + 1.40200 * (float)(cr - 0x80));
                float g = (float)((float)ys - 0.34414 * (float)(cb - 0x80) - 0.71414 * (float)(cr - 0x80));
                float b = (float)((float)ys + 1.77200 * (float)(cb - 0x80));

                float c = 1 - r / 0xFF;
                float m = 1 - g / 0xFF;
                float y = 1 - b / 0xFF;
                // k is the smallest of 1, c, m and y, so 1 - k is the largest of 0 and the three
                // channels divided by 255.
                float k = msMath.min(msMath.min(msMath.min(1.0F, c), m), y);

                // A near-black pixel has k close to 1, where dividing by 1 - k would approach
                // division by zero, so c, m and y are set to 0 instead.
                if (msMath.abs(k - 1.0F) < 0.001) {
                    y = m = c = 0;
                } else {
                    c = (c - k) / (1 - k);
                    m = (m - k) / (1 - k);
                    y = (y - k) / (1 - k);
                }

                // Because (1 - c)(1 - k) equals one minus the original c, the first three bytes
                // reduce, up to float rounding, to red, green and blue clamped to 0..255. The
                // fourth byte is 255 times (1 - k). Examples: Y=255 with Cb=Cr=128 gives 255, 255,
                // 255, 255, and Y=0 gives all zeros.
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - c) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - m) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - y) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - k)))), 13);
            }
        }
    }

    /**
     * Planar variant over the rectangle. It walks rectangle.getHeight() rows rather than
     * linesCount, reads Y, Cb and Cr from data[0], data[1] and data[2], and writes four bytes per
     * pixel densely from index 0.
     */
    @Override
    protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount,
                           int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine,
                           int widthBuffer) {
        int resIdx = 0;
        int diff = widthBuffer - rectangle.getWidth();
        int srcOffset = offset + rectangle.getLeft();
        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] rangeTable = RangeLimitTable.getTable();
        byte[] data0 = data[0];
        byte[] data1 = data[1];
        byte[] data2 = data[2];
        for (int dy = 0; dy < rectangle.getHeight(); dy++) {
            for (int dx = rectangle.getLeft(); dx < rectangle.getRight(); dx++) {
                byte ys = data0[srcOffset];
                byte cb = data1[srcOffset];
                byte cr = data2[srcOffset];

                // RGB here comes already clamped from the range table, so c, m and y stay within
                // 0..1.
                int l = (ys & 0xFF) + limit;
                byte r = rangeTable[l + CrRTab[(cr & 0xFF)]];
                byte g = rangeTable[l + ((CbGTab[(cb & 0xFF)] + CrGTab[(cr & 0xFF)]) >> 16)];
                byte b = rangeTable[l + CbBTab[(cb & 0xFF)]];

                float c = 1f - ((float)(r & 0xFF) / 0xFF);
                float m = 1f - ((float)(g & 0xFF) / 0xFF);
                float y = 1f - ((float)(b & 0xFF) / 0xFF);
                float k = msMath.min(msMath.min(msMath.min(1.0F, c), m), y);
                if (msMath.abs(k - 1.0F) < 0.001) {
                    y = m = c = 0;
                } else {
                    c = (c - k) / (1 - k);
                    m = (m - k) / (1 - k);
                    y = (y - k) / (1 - k);
                }

                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - c) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - m) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - y) * (1 - k)))), 13);
                outputData[resIdx++] = Operators.castToByte(msMath.max(0.0F, msMath.min(255.0F, (0xFF * (1 - k)))), 13);

                srcOffset++;
            }

            // Adding diff makes each row advance widthBuffer entries in total, landing on the next
            // row's left edge.
            srcOffset += diff;
        }
    }
}
