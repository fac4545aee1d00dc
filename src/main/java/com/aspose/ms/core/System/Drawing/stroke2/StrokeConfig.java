package com.aspose.ms.core.System.Drawing.stroke2;

/**
 * Tolerances shared by the stroking stages.
 */
public class StrokeConfig {
    /**
     * Eps to test point equality.
     */
    public static final float POINT_EQUALITY_EPS = 1e-6f;
    /**
     * The constant ELLIPTICAL_LINE_JOINER_EPS.
     */
    public static final float ELLIPTICAL_LINE_JOINER_EPS = 1e-5f;
    /**
     * The constant MITER_INTERSECTION_POINT_EXISTENCE_T_THRESHOLD.
     */
    public static final float MITER_INTERSECTION_POINT_EXISTENCE_T_THRESHOLD  = 100000.0f;
}
