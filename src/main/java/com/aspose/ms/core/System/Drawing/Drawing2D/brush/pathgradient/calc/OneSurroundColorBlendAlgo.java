/*
 * Blends a color for a point in a triangle from a gradient table built once per instance. The
 * point's position comes from calcPtPosForTriangle with inverse set to true, and a position of
 * -1.0 gives null.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;

import java.util.List;

public class OneSurroundColorBlendAlgo extends BaseBlendAlgo<TriangularPatch> {
    /**
     * Built at construction by initGradientTable and shared by every calc call on this instance.
     */
    private List<Color[]> gradients = initGradientTable();

    public OneSurroundColorBlendAlgo(PathGradientBrush brush) {
        super(brush);
    }

    @Override
    public Color calc(float x, float y, TriangularPatch triangle) {
        double ptPos = calcPtPosForTriangle(new PointF(x, y), triangle, true);
        if (ptPos == -1.0) {
            return null;
        }

        return blendForOneSurroundColor(gradients, ptPos);
    }
}
