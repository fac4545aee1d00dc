/*
 * Draws a diamond around the line end. Its four corners lie along the forward vector, its two
 * rotations and the backward vector, all scaled by a factor from a LineCapSizeScaler built from
 * the render transform and the pen.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.widthscale.LineCapSizeScaler;

import java.awt.geom.AffineTransform;

/**
 * Simple diamond
 */
public class DiamondAnchorLineCapStroker extends AbstractLineCapStroker
{
    private final LineCapSizeScaler capSizeScaler;

    public DiamondAnchorLineCapStroker(AffineTransform renderTransform, StrokePen pen)
    {
        capSizeScaler = new LineCapSizeScaler(renderTransform, pen, false);
    }

    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        float ws = capSizeScaler.calcScaleValue(1);

        // Corners in order: the forward vector rotated from (x, y) to (-y, x), the forward vector,
        // the forward vector rotated the other way, then the backward vector.
        out.moveTo( cx - ws * fmy,  cy + ws * fmx);
        out.lineTo( cx + ws * fmx,  cy + ws * fmy);
        out.lineTo( cx + ws * fmy,  cy - ws * fmx);
        out.lineTo( cx + ws * bmx,  cy + ws * bmy);
        out.closePath();
    }
}
