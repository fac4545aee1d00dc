package com.aspose.ms.core.System.Drawing.stroke2.margin;

/**
 * Directions at both ends of a segment, used to compute its margins: {start dx, start dy,
 * end dx, end dy}. For curves a control point equal to its end point is skipped, so the tangent
 * comes from the next distinct point.
 */
public class MarginDeltaCalculator {

    public float[] lineTo(float x0, float y0, float x1, float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        return new float[] {dx, dy, dx, dy};
    }

    public float[] quadTo(float x0, float y0, float x1, float y1, float x2, float y2) {
        float[] start = firstDelta(x0, y0, new float[] {x1, y1, x2, y2});
        float[] end = firstDelta(x2, y2, new float[] {x1, y1, x0, y0});
        return new float[] {start[0], start[1], -end[0], -end[1]};
    }

    public float[] curveTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float[] start = firstDelta(x0, y0, new float[] {x1, y1, x2, y2, x3, y3});
        float[] end = firstDelta(x3, y3, new float[] {x2, y2, x1, y1, x0, y0});
        return new float[] {start[0], start[1], -end[0], -end[1]};
    }

    /**
     * The vector from (x, y) to the first of pts that differs from it, or (0, 0).
     */
    private static float[] firstDelta(float x, float y, float[] pts) {
        for (int i = 0; i < pts.length; i += 2) {
            float dx = pts[i] - x;
            float dy = pts[i + 1] - y;
            if (dx != 0 || dy != 0) {
                return new float[] {dx, dy};
            }
        }
        return new float[] {0, 0};
    }
}
