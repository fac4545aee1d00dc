/*
 * One-sided offsets for an inset pen under a shear-free scale. The forward edge stays on the path,
 * and the backward edge sits a full line width (twice lineWidth2) away, stretched per axis by
 * scaleX and scaleY.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class ScaledInsetPathAlignment extends AbstractPathAlignment {

    private final float lineWidth2;
    private final boolean isClockWise;
    private final float scaleX;
    private final float scaleY;

    public ScaledInsetPathAlignment(float lineWidth2, boolean isClockWise, float scaleX, float scaleY) {
        this.lineWidth2 = lineWidth2;
        this.isClockWise = isClockWise;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean isInset() {
        return true;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultOffsets = new LineMargin();
        float len = dx * dx + dy * dy;
        if (len == 0) {
            resultOffsets.forwardX = 0;
            resultOffsets.forwardY = 0;
            resultOffsets.backwardX = 0;
            resultOffsets.backwardY = 0;
        } else {
            len = (float) Math.sqrt(len);
            resultOffsets.forwardX = 0;
            resultOffsets.forwardY = 0;
            // Example: dx=0, dy=1, lineWidth2=2 and scaleX=3 give backward (12, 0) for a clockwise
            // figure, and a counter-clockwise figure flips it to (-12, 0). Zero-length segments
            // get all-zero offsets instead.
            resultOffsets.backwardX = 2 * dy * lineWidth2 * scaleX / len;
            resultOffsets.backwardY = -(2 * dx * lineWidth2 * scaleY) / len;
            if (!isClockWise) {
                resultOffsets.backwardX = -resultOffsets.backwardX;
                resultOffsets.backwardY = -resultOffsets.backwardY;
            }
        }
        return resultOffsets;
    }
}
