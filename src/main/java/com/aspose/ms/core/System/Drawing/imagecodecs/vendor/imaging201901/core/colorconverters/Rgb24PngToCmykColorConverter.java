/*
 * Converts three-byte pixels into four CMYK bytes per pixel. Each byte is inverted into an ink
 * amount from 0 to 1, the smallest of the three becomes K, and the rest is rescaled by 1 - K.
 * Results are clamped to 0..255 before the cast. Rows start LineSize apart in the source and
 * destStride apart in the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class Rgb24PngToCmykColorConverter extends ColorConverter {
    @Override
    protected void convert(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        SourceFormat.getChannelsCount();
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            // 3 составляющие 8-битной RGB-модели представляют цвет в отрицательном виде.
            int srcDataIdx = srcOffset;
            for (int j = 0; j < width; j++) {
                // Bytes are read in order as red, green and blue; for example, 128 gives 1 -
                // 128/255 = 127/255.
                double c = (1 - (sourcePixelsData[srcDataIdx++] & 0xFF) / 255.0);
                double m = (1 - (sourcePixelsData[srcDataIdx++] & 0xFF) / 255.0);
                double y = (1 - (sourcePixelsData[srcDataIdx++] & 0xFF) / 255.0);
                // Вычисление K - количество черных чернил.
                double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);
                // When k is about 1 the pixel is black and 1 - k is near zero. The division is
                // then skipped, and only K carries ink.
                if (msMath.abs(k - 1.0) < 0.001) {
                    c = m = y = 0;
                }
                else {
                    // Приведение голубого, пурпурного, желтого
                    c = (c - k) / (1 - k);
                    m = (m - k) / (1 - k);
                    y = (y - k) / (1 - k);
                }

                // Clamping to 0..255 keeps rounding error from the divisions inside the byte range
                // before the cast.
                destinationPixelsData[destOffset++] = Operators.castToByte((msMath.max(0.0, (msMath.min(255.0, (255 * c)))))
                        , 14);
                destinationPixelsData[destOffset++] = Operators.castToByte((msMath.max(0.0, msMath.min(255.0, 255 * m)))
                        , 14);
                destinationPixelsData[destOffset++] = Operators.castToByte((msMath.max(0.0, msMath.min(255.0, 255 * y)))
                        , 14);
                destinationPixelsData[destOffset++] = Operators.castToByte((msMath.max(0.0, msMath.min(255.0, 255 * k)))
                        , 14);
            }
        }
    }
}
