package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PatchWithFocus;

import java.util.List;

public class BlendAlgoWithFocus extends BaseBlendAlgo<PatchWithFocus> {
    private List<Color[]> gradients = initGradientTable();

    public BlendAlgoWithFocus(PathGradientBrush brush) {
        super(brush);
    }

    @Override
    public Color calc(float x, float y, PatchWithFocus patch) {
        // Inside the focus scale the color is the blend at position 1, the centre end, which is
        // also the color just outside the focus.
        if (patch.inFocusScale(x, y)) {
            return blendForOneSurroundColor(gradients, 1.0);
        }
        // A result of -1.0 means the point's position could not be found for this patch, so no
        // color is returned.
        double ptPos = calcPtPosForOutFocus(new PointF(x, y), patch, true);
        if (ptPos == -1.0) {
            return null;
        }
        return blendForOneSurroundColor(gradients, ptPos);
    }
}
