/*
 * Colors a triangle point from a two-color gradient running from the centre color to the first
 * surround color, built once in the constructor. The position comes from calcPtPosForTriangle
 * without inversion, and -1.0 gives null.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;

public class OneSurroundColorSimpleAlgo extends BaseAlgo<TriangularPatch> {
    private Color[] gradient;

    public OneSurroundColorSimpleAlgo(PathGradientBrush brush, Color[] surroundColors) {
        super(brush);
        // Only element 0 is read, so an empty surroundColors array throws here.
        gradient = buildGradient(brush.getCenterColor(), surroundColors[0]);
    }

    @Override
    public Color calc(float x, float y, TriangularPatch triangle) {
        double pos = calcPtPosForTriangle(new PointF(x, y), triangle, false);
        if (pos == -1.0) {
            return null;
        }
        return getGradientValue(gradient, pos);
    }
}
