package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * A bit larger square implementation for anchor cap
 */
public class SquareAnchorLineCapStroker extends AbstractLineCapStroker
{
    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        // The cap is 2.9 margins square, a bit larger than the stroke so the anchor stands out.
        float pad = 1.45f;

        // Square centered at (cx, cy) with half side pad in margin units

        float topX = cx - pad * fmy,
                topY = cy + pad * fmx;

        float bottomX = cx + pad * fmy,
                bottomY = cy - pad * fmx;

        // The corners are visited in order round the square so closePath makes a convex quad.
        out.moveTo(topX + pad * fmx, topY + pad * fmy);
        out.lineTo(bottomX + pad * fmx, bottomY + pad * fmy);
        out.lineTo(bottomX + pad * bmx, bottomY + pad * bmy);
        out.lineTo(topX + pad * bmx, topY + pad * bmy);

        out.closePath();
    }
}
