package com.aspose.ms.core.System.Drawing.stroke2.widener;

/**
 * Geometry helpers of the widener: line intersection and Bezier subdivision.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Intersects the line through (x0, y0)-(x1, y1) with the line through (x2, y2)-(x3, y3) and
     * writes the point to point[off], point[off + 1]. Parallel lines, or a crossing farther than
     * threshold times the first segment's length, give NaN.
     */
    public static void computeIntersection(float x0, float y0, float x1, float y1,
                                           float x2, float y2, float x3, float y3,
                                           float[] point, int off, float threshold) {
        float x10 = x1 - x0;
        float y10 = y1 - y0;
        float x32 = x3 - x2;
        float y32 = y3 - y2;
        float den = x10 * y32 - x32 * y10;
        if (den == 0) {
            point[off] = Float.NaN;
            point[off + 1] = Float.NaN;
            return;
        }
        float t = ((x2 - x0) * y32 - (y2 - y0) * x32) / den;
        if (Math.abs(t) > threshold) {
            point[off] = Float.NaN;
            point[off + 1] = Float.NaN;
            return;
        }
        point[off] = x0 + t * x10;
        point[off + 1] = y0 + t * y10;
    }

    /**
     * Splits the Bezier in src at t (de Casteljau) into left and right parts. Eight coordinates
     * from srcoff make a cubic; when src holds only six, it is split as a quadratic.
     */
    public static void subdivideCubicAt(float t, float[] src, int srcoff,
                                        float[] left, int leftoff, float[] right, int rightoff) {
        int n = src.length - srcoff >= 8 ? 4 : 3;
        float[] work = new float[2 * n];
        System.arraycopy(src, srcoff, work, 0, 2 * n);
        if (left != null) {
            left[leftoff] = work[0];
            left[leftoff + 1] = work[1];
        }
        if (right != null) {
            right[rightoff + 2 * (n - 1)] = work[2 * (n - 1)];
            right[rightoff + 2 * (n - 1) + 1] = work[2 * (n - 1) + 1];
        }
        for (int level = 1; level < n; level++) {
            for (int i = 0; i < n - level; i++) {
                work[2 * i] = work[2 * i] + (work[2 * i + 2] - work[2 * i]) * t;
                work[2 * i + 1] = work[2 * i + 1] + (work[2 * i + 3] - work[2 * i + 1]) * t;
            }
            if (left != null) {
                left[leftoff + 2 * level] = work[0];
                left[leftoff + 2 * level + 1] = work[1];
            }
            if (right != null) {
                right[rightoff + 2 * (n - 1 - level)] = work[2 * (n - 1 - level)];
                right[rightoff + 2 * (n - 1 - level) + 1] = work[2 * (n - 1 - level) + 1];
            }
        }
    }
}
