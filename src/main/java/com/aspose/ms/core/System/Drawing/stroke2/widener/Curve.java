package com.aspose.ms.core.System.Drawing.stroke2.widener;

/**
 * A quadratic or cubic Bezier in power form, to evaluate points along it.
 */
public class Curve {
    private float ax, ay, bx, by, cx, cy, dx, dy;

    /**
     * Sets a cubic from its four points.
     */
    public void set(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        ax = 3 * (x2 - x3) + x4 - x1;
        ay = 3 * (y2 - y3) + y4 - y1;
        bx = 3 * (x1 - 2 * x2 + x3);
        by = 3 * (y1 - 2 * y2 + y3);
        cx = 3 * (x2 - x1);
        cy = 3 * (y2 - y1);
        dx = x1;
        dy = y1;
    }

    /**
     * Sets a quadratic from its three points.
     */
    public void set(float x1, float y1, float x2, float y2, float x3, float y3) {
        ax = 0;
        ay = 0;
        bx = x1 - 2 * x2 + x3;
        by = y1 - 2 * y2 + y3;
        cx = 2 * (x2 - x1);
        cy = 2 * (y2 - y1);
        dx = x1;
        dy = y1;
    }

    public float xat(float t) {
        return t * (t * (t * ax + bx) + cx) + dx;
    }

    public float yat(float t) {
        return t * (t * (t * ay + by) + cy) + dy;
    }
}
