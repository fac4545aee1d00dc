package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Bases per-line color converter to Y'CbCr colorspace.
 */
public abstract class YCbCrFromOtherColorConverter extends ColorConverter {
    /**
     * Fixed-point precision: values are scaled by 65536.
     */
    protected static final int Scalebits = 16;
    /**
     * 0.5 in fixed point, added once per pixel so that the shift by 16 rounds instead of
     * truncating.
     */
    protected static final int Half = 1 << (Scalebits - 1);
    /**
     * 128 in fixed point; it centres Cb and Cr on 128.
     */
    protected static final int CbcrOffset = 128 << Scalebits;

    protected static final int RyOff = 256 * 0;
    protected static final int GyOff = 256 * 1;
    protected static final int ByOff = 256 * 2;
    protected static final int RCbOff = 256 * 3;
    protected static final int GCbOff = 256 * 4;
    protected static final int BCbOff = 256 * 5;
    /**
     * Shares slot 5 with BCbOff, because the B->Cb and R->Cr coefficients are both 0.5. This is
     * why the table has eight blocks instead of nine.
     */
    protected static final int RCrOff = 256 * 5;
    protected static final int GCrOff = 256 * 6;
    protected static final int BCrOff = 256 * 7;
    private static final int TableSize = 256 * 8;
    protected int[] rgbYccTable;

    private static int fix(double x) {
        // For example, 0.299 * 65536 + 0.5 truncates to 19595.
        return Operators.castToInt32((x) * (1L << Scalebits) + 0.5, 14);
    }

    @Override
    protected void initializeInternal() {
        this.rgbYccTable = new int[TableSize];
        for (int i = 0; i <= 255; i++) {
            this.rgbYccTable[RyOff + i] = fix(0.29900) * i;
            this.rgbYccTable[GyOff + i] = fix(0.58700) * i;
            // The rounding half is carried by the B entry so that the Y sum includes it exactly
            // once.
            this.rgbYccTable[ByOff + i] = fix(0.11400) * i + Half;
            this.rgbYccTable[RCbOff + i] = (-fix(0.16874)) * i;
            this.rgbYccTable[GCbOff + i] = (-fix(0.33126)) * i;

            // We use a rounding fudge-factor of 0.5-epsilon for Cb and Cr.
            // This ensures that the maximum output will round to MAXJSAMPLE
            // not MAXJSAMPLE+1, and thus that we don't have to range-limit.
            this.rgbYccTable[RCrOff + i] = fix(0.50000) * i + CbcrOffset + Half - 1;

            //  B=>Cb and R=>Cr tables are the same
            this.rgbYccTable[GCrOff + i] = (-fix(0.41869)) * i;
            this.rgbYccTable[BCrOff + i] = (-fix(0.08131)) * i;
        }
    }
}
