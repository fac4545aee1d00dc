/*
 * Centered stroke offsets for a pen transform with shear, taken from an ellipse equation. The
 * forward edge is the point ee reports for a tangent line parallel to the segment, and the
 * backward edge is that point negated.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class TransformedCenterPathAlignment extends AbstractPathAlignment {

    private final TransformedEllipseEquation ee;

    public TransformedCenterPathAlignment(TransformedEllipseEquation ee) {
        this.ee = ee;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultOffsets = new LineMargin();
        float len = dx * dx + dy * dy;
        // Zero-length segments skip the equation because they give no direction for a tangent
        // line.
        if (len == 0) {
            resultOffsets.forwardX = 0;
            resultOffsets.forwardY = 0;
        } else {
            float[] fxy = ee.computeIntersectionsOfTangentLinesParallelToLine(dx, dy);
            resultOffsets.forwardX = fxy[0];
            resultOffsets.forwardY = fxy[1];
        }
        resultOffsets.backwardX = -resultOffsets.forwardX;
        resultOffsets.backwardY = -resultOffsets.forwardY;
        return resultOffsets;
    }
}
