package com.aspose.ms.core.System.Drawing;

/**
 * Copies between float and double arrays.
 */
public final class ArraysHelper {
    private ArraysHelper() {
    }

    /**
     * Copies src into dst, or into a new array when dst is null or too short.
     */
    public static double[] floatToDouble(float[] src, double[] dst) {
        if (dst == null || dst.length < src.length)
            dst = new double[src.length];
        for (int i = 0; i < src.length; i++)
            dst[i] = src[i];
        return dst;
    }

    /**
     * Copies src into dst as far as both reach.
     */
    public static float[] doubleToFloat(double[] src, float[] dst) {
        int n = Math.min(src.length, dst.length);
        for (int i = 0; i < n; i++)
            dst[i] = (float) src[i];
        return dst;
    }
}
