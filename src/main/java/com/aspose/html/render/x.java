package com.aspose.html.render;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.a.a_2;

/**
 * Bezier helpers: point interpolation, quadratic to cubic curves, ellipses as four cubic arcs, and
 * cutting a cubic curve. A curve is an array x0, y0, x1, y1, x2, y2, x3, y3.
 */
public final class x
{
    /** 4/3 * (sqrt(2) - 1): the control distance of a quarter ellipse, in radii. */
    private static final float KAPPA = 0.5522848F;

    private x()
    {
    }

    /** The point at t of the way from p1 to p2. */
    public static PointF a(PointF p1, PointF p2, float t)
    {
        return new PointF(p1.getX() + (p2.getX() - p1.getX()) * t, p1.getY() + (p2.getY() - p1.getY()) * t);
    }

    /** The cubic curve (8 values) of a quadratic one given as x0, y0, cx, cy, x1, y1. */
    public static float[] a(float[] q)
    {
        return new float[] {
                q[0], q[1],
                q[0] + 2.0F / 3.0F * (q[2] - q[0]), q[1] + 2.0F / 3.0F * (q[3] - q[1]),
                q[4] + 2.0F / 3.0F * (q[2] - q[4]), q[5] + 2.0F / 3.0F * (q[3] - q[5]),
                q[4], q[5] };
    }

    /**
     * The ellipse inside the box (x, y, width, height) as four cubic arcs, each a float[8]: from
     * (x, centre y) to (centre x, y), on to (x + width, centre y), to (centre x, y + height) and
     * back to (x, centre y).
     */
    public static a_2 a(float x, float y, float width, float height)
    {
        float rx = width / 2.0F;
        float ry = height / 2.0F;
        float cx = x + rx;
        float cy = y + ry;
        float kx = rx * KAPPA;
        float ky = ry * KAPPA;
        a_2 arcs = new a_2();
        arcs.addItem(new float[] { x, cy, x, cy - ky, cx - kx, y, cx, y });
        arcs.addItem(new float[] { cx, y, cx + kx, y, x + width, cy - ky, x + width, cy });
        arcs.addItem(new float[] { x + width, cy, x + width, cy + ky, cx + kx, y + height, cx, y + height });
        arcs.addItem(new float[] { cx, y + height, cx - kx, y + height, x, cy + ky, x, cy });
        return arcs;
    }

    /**
     * Cuts the cubic curve at t (de Casteljau) and returns the part before t when first is set,
     * else the part after it.
     */
    public static float[] a(float[] c, float t, boolean first)
    {
        float x01 = c[0] + (c[2] - c[0]) * t, y01 = c[1] + (c[3] - c[1]) * t;
        float x12 = c[2] + (c[4] - c[2]) * t, y12 = c[3] + (c[5] - c[3]) * t;
        float x23 = c[4] + (c[6] - c[4]) * t, y23 = c[5] + (c[7] - c[5]) * t;
        float x012 = x01 + (x12 - x01) * t, y012 = y01 + (y12 - y01) * t;
        float x123 = x12 + (x23 - x12) * t, y123 = y12 + (y23 - y12) * t;
        float xm = x012 + (x123 - x012) * t, ym = y012 + (y123 - y012) * t;
        if (first)
        {
            return new float[] { c[0], c[1], x01, y01, x012, y012, xm, ym };
        }
        return new float[] { xm, ym, x123, y123, x23, y23, c[6], c[7] };
    }
}
