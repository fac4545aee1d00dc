/*
 * Interpolates a color for a point in a triangle over the brush's interpolation colors. The
 * constructor builds the gradients from those colors once. On each call, calc reads the positions
 * and hands both to the two-step interpolate, which first finds the point's position in the
 * triangle and then interpolates, returning null for -1.0.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;

import java.util.List;

public class OneSurroundColorInterpolationAlgo extends BaseInterpolationAlgo<TriangularPatch> {
    /**
     * Protected so the multiple-color subclass can pass the same gradients to interpolate.
     */
    protected List<Color[]> gradients;

    public OneSurroundColorInterpolationAlgo(PathGradientBrush brush) {
        super(brush);
        gradients = buildGradients(brush.getInterpolationColors().getColors());
    }

    @Override
    public Color calc(float x, float y, TriangularPatch triangle) {
        ColorBlend cb = brush.getInterpolationColors();
        float[] positions = cb.getPositions();
        return interpolate(new PointF(x, y), triangle, gradients, positions, true);
    }

    /**
     * The inverse flag is used only by calcPtPosForTriangle; the later interpolation step does not
     * see it.
     */
    protected Color interpolate(PointF pt, TriangularPatch triangle, List<Color[]> gradients, float[] positions, boolean inverse) {
        double centerPtPos = calcPtPosForTriangle(pt, triangle, inverse);

        if (centerPtPos == -1.0) {
            return null;
        }
        return interpolate(centerPtPos, gradients, positions);
    }
}
