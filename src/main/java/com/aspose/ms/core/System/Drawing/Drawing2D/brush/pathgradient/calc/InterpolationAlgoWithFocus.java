/*
 * Computes a path gradient pixel color from the brush's interpolation colors for a patch that has
 * a focus scale. Points inside the focus get the color at position 1 from the last two stops.
 * Other points get a position from calcPtPosForOutFocus and are interpolated over all stops, and a
 * position of -1.0 gives null.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PatchWithFocus;

public class InterpolationAlgoWithFocus extends BaseInterpolationAlgo<PatchWithFocus> {
    public InterpolationAlgoWithFocus(PathGradientBrush brush) {
        super(brush);
    }

    @Override
    public Color calc(float x, float y, PatchWithFocus patch) {
        ColorBlend cb = brush.getInterpolationColors();
        Color[] colors = cb.getColors();
        float[] positions = cb.getPositions();
        if (patch.inFocusScale(x, y)) {
            // Only the last two stops are passed, in reverse order, so the focus area takes its
            // color from the final blend segment; fewer than two colors or positions makes the
            // length-2 index go out of bounds.
            Color[] lastColors = new Color[] {colors[colors.length - 1], colors[colors.length - 2]};
            float[] lastPositions = new float[] {positions[positions.length - 1], positions[positions.length - 2]};
            return interpolate(1.0, lastColors, lastPositions);
        }

        double ptPos = calcPtPosForOutFocus(new PointF(x, y), patch, true);
        if (ptPos == -1.0) {
            return null;
        }
        return interpolate(ptPos, colors, positions);
    }
}
