/*
 * Provides integer helpers for fixed-point rounding and for rounding sizes up to multiples.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants;

public class JpegUtils {

    /**
     * Rounds x / 2^n to the nearest integer, e.g. descale(5, 1) = (5 + 1) >> 1 = 3. n must be at
     * least 1.
     */
    public static int descale(int x, int n) {
        return rightShift(x + (1 << (n - 1)), n);
    }

    public static int divRoundUp(int a, int b) {
        return (a + b - 1) / b;
    }

    public static int rightShift(int x, int shift) {
        return x >> shift;
    }

    public static int roundUp(int a, int b) {
        a += b - 1;
        return a - (a % b);
    }
}
