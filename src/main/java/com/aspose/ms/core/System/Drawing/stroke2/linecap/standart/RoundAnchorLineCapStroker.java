package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * An implementation for the Anchor-specific Round cap generator
 */
public class RoundAnchorLineCapStroker extends AbstractLineCapStroker
{
    /**
     * This is the cubic Bezier quarter-circle constant, 4/3*(sqrt(2)-1).
     */
    private static final float C = 0.5522848F;
    private final float lineWidth;

    public RoundAnchorLineCapStroker(float lineWidth)
    {
        this.lineWidth = lineWidth;
    }

    /**
     * The margin vectors are ignored, so the anchor is always an upright circle no matter which
     * way the line points.
     */
    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        // Approximates a circle of radius lineWidth centered at (cx, cy) with four cubic Bezier curves

        float kappa = C,
                r = lineWidth,
                s = r * kappa;

        // The start point is the top of the circle, and the curves run round through right, bottom
        // and left back to it.
        float x = cx,
                y = cy - r;

        out.moveTo(x, y);

        out.curveTo(x + s, y,           x + r, y + r - s, x + r, y + r);
        out.curveTo(x + r, y + r + s,   x + s, y + 2 * r, x,     y + 2 * r);
        out.curveTo(x - s, y + 2 * r,   x - r, y + r + s, x - r, y + r);
        out.curveTo(x - r, y + r - s,   x - s, y,         x,     y);

        out.closePath();
    }
}
