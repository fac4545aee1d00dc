package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * An implementation for the Round cap generator
 */
public class RoundLineCapStroker extends AbstractLineCapStroker
{
    private static final float C = 0.5522848F;

    /**
     * fm and bm are taken as opposite, equal-length radii. The quarter-turn (-fmy, fmx) gives the
     * cap apex.
     */
    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        // Two cubic Bezier quarter arcs from the forward margin point over the cap tip (cx - fmy, cy + fmx)
        // to the backward margin point; C is the circle approximation constant 4/3 * (sqrt(2) - 1)
        out.moveTo(cx + fmx, cy + fmy);

        float cmx = C * bmx,
                cmy = C * bmy,
                cfx = C * fmx,
                cfy = C * fmy;

        // Each control point is offset by C times the perpendicular radius, which gives a circular
        // quarter arc.
        out.curveTo(cx + fmx - cfy, cy + fmy + cfx, cx - fmy + cfx, cy + fmx + cfy, cx - fmy, cy + fmx);
        out.curveTo(cx + bmy + cmx, cy - bmx + cmy, cx + bmx + cmy, cy + bmy - cmx, cx + bmx, cy + bmy);

        out.closePath();
    }
}
