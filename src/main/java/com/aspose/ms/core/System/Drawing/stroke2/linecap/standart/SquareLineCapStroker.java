/*
 * Emits one rectangle per margin piece, extending the line end outward by the length of the whole
 * margin's vector.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * An implementation for the Square cap generator
 */
public class SquareLineCapStroker extends AbstractCompositeLineCapStroker
{
    @Override
    protected void createCap(PathConsumer out, float generalFmx, float generalFmy,
                             float cx,         float cy,
                             float fmx,        float fmy,
                             float bmx,        float bmy)
    {
        // Rotating the general vector from (x, y) to (-y, x) points out past the end. With general
        // (0, 2) and end (10, 0), the outer edge centre is (8, 0), the same for every compound
        // piece.
        float squareOutBorderCenterX = cx - generalFmy,
                squareOutBorderCenterY = cy + generalFmx;

        out.moveTo(     cx + fmx,                           cy + fmy);
        out.lineTo(     squareOutBorderCenterX + fmx,      squareOutBorderCenterY + fmy);
        out.lineTo(     squareOutBorderCenterX + bmx,      squareOutBorderCenterY + bmy);
        out.lineTo(     cx + bmx,                           cy + bmy);
        out.closePath();
    }
}
