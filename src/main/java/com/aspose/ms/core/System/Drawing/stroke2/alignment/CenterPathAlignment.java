/*
 * Offsets a straight segment by half the line width on each side, which gives a stroke centered on
 * the path.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class CenterPathAlignment extends AbstractPathAlignment {

    private final float lineWidth2;

    public CenterPathAlignment(float lineWidth2) {
        this.lineWidth2 = lineWidth2;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultOffsets = new LineMargin();
        // This is the squared length, and a zero-length segment gets zero offsets so nothing is
        // divided by zero. Example: dx=3, dy=4, lineWidth2=2 give forward (1.6, -1.2) and backward
        // (-1.6, 1.2).
        float len = dx * dx + dy * dy;
        if (len == 0) {
            resultOffsets.forwardX = 0;
            resultOffsets.forwardY = 0;
        } else {
            len = (float) Math.sqrt(len);
            resultOffsets.forwardX = dy * lineWidth2 / len;
            resultOffsets.forwardY = -(dx * lineWidth2) / len;
        }
        resultOffsets.backwardX = -resultOffsets.forwardX;
        resultOffsets.backwardY = -resultOffsets.forwardY;
        return resultOffsets;
    }
}
