/*
 * Reuses the parent's triangle interpolation but passes inverse as false, so the point's position
 * is not inverted as it is in the one-color version. It uses the gradients the parent built in its
 * constructor and reads the brush's positions on each call.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;

public class MultipleSurroundColorsInterpolationAlgo extends OneSurroundColorInterpolationAlgo {
    public MultipleSurroundColorsInterpolationAlgo(PathGradientBrush brush) {
        super(brush);
    }

    @Override
    public Color calc(float x, float y, TriangularPatch triangle) {
        ColorBlend cb = brush.getInterpolationColors();
        float[] positions = cb.getPositions();
        return interpolate(new PointF(x, y), triangle, gradients, positions, false);
    }
}
