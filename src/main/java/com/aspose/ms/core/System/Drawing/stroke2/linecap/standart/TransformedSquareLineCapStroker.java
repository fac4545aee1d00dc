/*
 * Draws one rectangle per margin piece, running from the line end to where the delta line meets
 * the transformed pen ellipse, and opts into splitting compound margins.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.awt.geom.AffineTransform;

/**
 * A square line cap generator for transformed pen
 */
public class TransformedSquareLineCapStroker extends AbstractTransformedLineCapStroker
{
    public TransformedSquareLineCapStroker(float r, AffineTransform transform)
    {
        super(r, transform);
    }

    @Override
    protected boolean isSupportComposite()
    {
        return true;
    }

    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy, float dx, float dy, boolean shouldBeSameDirection)
    {
        PointF pt = calcIntersection(dx, dy, shouldBeSameDirection);


        // Example: end (0, 0), pt (3, 0), fm (0, 1) and bm (0, -1) give corners (0, 1), (3, 1),
        // (3, -1), (0, -1).
        float squareOutBorderCenterX = cx + pt.getX(),
              squareOutBorderCenterY = cy + pt.getY();

        out.moveTo(cx + fmx, cy + fmy);
        out.lineTo(squareOutBorderCenterX + fmx, squareOutBorderCenterY + fmy);
        out.lineTo(squareOutBorderCenterX + bmx, squareOutBorderCenterY + bmy);
        out.lineTo(cx + bmx, cy + bmy);
        out.closePath();
    }
}
