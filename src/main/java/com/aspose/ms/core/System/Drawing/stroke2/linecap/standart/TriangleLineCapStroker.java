/*
 * Draws a triangle from the forward margin point, through a tip at the forward vector rotated from
 * (x, y) to (-y, x), back to the backward margin point.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * A triangle line cap generator
 */
public class TriangleLineCapStroker extends AbstractLineCapStroker
{
    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        out.moveTo(cx + fmx, cy + fmy);
        out.lineTo(cx - fmy, cy + fmx);
        out.lineTo(cx + bmx, cy + bmy);
        out.closePath();
    }
}
