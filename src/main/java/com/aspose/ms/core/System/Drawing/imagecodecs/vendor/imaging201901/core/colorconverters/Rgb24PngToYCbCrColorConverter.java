package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Integer RGB to YCbCr using precomputed per-channel tables in 16.16 fixed point.
 */
public class Rgb24PngToYCbCrColorConverter extends ColorConverter {
    // Compute the fixed point representation of double-value c.
    private static int fix(double c) {
        // Scales by 65536 and rounds; fix(0.5) is 32768.
        return Operators.castToInt32((c * (1L << Scalebits) + 0.5), 14);
    }

    /** Биты масштабирования. */
    private static final int Scalebits = 16;

    /** Половина в фиксированной точке. */
    private static final int Half = 1 << (Scalebits - 1);

    /** Смещение 128 для Cb и Cr в фиксированной точке. */
    private static final int CbcrOffset = 128 << Scalebits;

    /** Смещение коэффициентов R для Y. */
    private static final int RyOff = 0;

    /** Смещение коэффициентов G для Y. */
    private static final int GyOff = 256;

    /** Смещение коэффициентов B для Y. */
    private static final int ByOff = 512;

    /** Смещение коэффициентов R для Cb. */
    private static final int RCbOff = 768;

    /** Смещение коэффициентов G для Cb. */
    private static final int GCbOff = 1 << 10;

    /** Смещение коэффициентов B для Cb. */
    private static final int BCbOff = 5 << 8;

    /** Смещение коэффициентов R для Cr (совпадает с B для Cb). */
    private static final int RCrOff = 5 << 8;

    /** Смещение коэффициентов G для Cr. */
    private static final int GCrOff = 6 << 8;

    /** Смещение коэффициентов B для Cr. */
    private static final int BCrOff = 7 << 8;

    /** Размер таблицы. */
    private static final int TableSize = (1 << 8) * 8;

    /** Таблица коэффициентов RGB -> YCbCr. */
    private int[] rgbYccTable;

    @Override
    protected void initializeInternal() {
        // Eight tables of 256 entries share one array; each offset selects a 256-entry block.
        rgbYccTable = new int[TableSize];
        for (int i = 0; i <= 255; i++) {
            rgbYccTable[i + RyOff] = fix(0.29900) * i;
            rgbYccTable[i + GyOff] = fix(0.58700) * i;
            // Half is added once, through the blue entry, so the final shift rounds Y instead of
            // truncating.
            rgbYccTable[i + ByOff] = (fix(0.11400) * i) + Half;
            rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
            rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
            /* B->Cb и R->Cr используют одну запись; смещение 128 и половина добавляются здесь*/
            /*это также компенсирует отсутствие округления при сдвиге*/
            rgbYccTable[i + BCbOff] = (fix(0.50000) * i) + CbcrOffset + Half - 1;
            rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
            rgbYccTable[i + BCrOff] = -fix(0.08131) * i;
        }
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destinationOffset = j * destinationBytesPerLine + outputOffset;

            for (int i = 0, sourceDataIdx = sourceOffset; i < samplesCount; i++) {
                byte red = data[sourceDataIdx++];
                byte green = data[sourceDataIdx++];
                byte blue = data[sourceDataIdx++];

                // Summed coefficients stay below 256<<16, so the shifted value fits a byte; for
                // white Y is 255.
                byte y = (byte)((rgbYccTable[(red & 0xFF) + RyOff] + rgbYccTable[(green & 0xFF) + GyOff] +
                rgbYccTable[(blue & 0xFF) + ByOff]) >> Scalebits
                );
                byte cb = (byte)((rgbYccTable[(red & 0xFF) + RCbOff] + rgbYccTable[(green & 0xFF) + GCbOff] +
                rgbYccTable[(blue & 0xFF) + BCbOff]) >> Scalebits
                );
                // Red looks up RCrOff, which equals BCbOff, so it reuses the 0.5 coefficient plus
                // the 128 offset.
                byte cr = (byte)((rgbYccTable[(red & 0xFF) + RCrOff] + rgbYccTable[(green & 0xFF) + GCrOff] +
                    rgbYccTable[(blue & 0xFF) + BCrOff]) >> Scalebits
                );

                outputData[destinationOffset++] = y;
                outputData[destinationOffset++] = cb;
                outputData[destinationOffset++] = cr;
            }
        }
    }
}
