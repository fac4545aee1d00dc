package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * An arrow anchor cap generator
 */
public class ArrowAnchorLineCapStroker extends AbstractLineCapStroker
{
    // Distance from the arrow tip to the base of the triangle, in margin units
    private  static final float coeff = (float)(2.0 * Math.sqrt(3.0));
    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        // The tip lies on the line end; the base is shifted back along the line by coeff

        float triangleTopX = cx,
                triangleTopY = cy;

        // (fmy, -fmx) is the margin vector turned a quarter, so this moves the base along the line
        // axis, away from the tip.
        float triangleBaseSideX = cx + coeff * fmy,
                triangleBaseSideY = cy - coeff * fmx;

        out.moveTo(triangleTopX, triangleTopY);
        // The base corners lie twice the margin out on each side, so the arrow is four margins
        // wide.
        out.lineTo(triangleBaseSideX + 2 * fmx, triangleBaseSideY + 2 * fmy);
        out.lineTo(triangleBaseSideX + 2 * bmx, triangleBaseSideY + 2 * bmy);
        out.closePath();
    }
}
