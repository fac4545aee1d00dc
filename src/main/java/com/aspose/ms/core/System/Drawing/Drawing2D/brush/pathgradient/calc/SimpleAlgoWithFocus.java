/*
 * Colors a point of a patch with a focus scale from a gradient between the centre color and the
 * first surround color, built once. Points inside the focus take the plain centre color. Other
 * points get a non-inverted position from calcPtPosForOutFocus, and -1.0 gives null.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PatchWithFocus;

public class SimpleAlgoWithFocus extends BaseAlgo<PatchWithFocus> {
    private Color[] gradient;

    public SimpleAlgoWithFocus(PathGradientBrush brush) {
        super(brush);
        // The brush must hold at least one surround color, or indexing element 0 throws.
        gradient = buildGradient(brush.getCenterColor(), brush.getSurroundColors()[0]);
    }

    @Override
    public Color calc(float x, float y, PatchWithFocus patch) {
        if (patch.inFocusScale(x, y)) {
            return brush.getCenterColor();
        }
        double ptPos = calcPtPosForOutFocus(new PointF(x, y), patch, false);
        if (ptPos == -1.0) {
            return null;
        }
        return getGradientValue(gradient, ptPos);
    }
}
