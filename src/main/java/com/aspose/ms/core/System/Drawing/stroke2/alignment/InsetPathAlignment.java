/*
 * Offsets a segment to one side only, by the full line width (twice lineWidth2), so the whole
 * stroke lies on one side of the path while the forward edge stays on it.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class InsetPathAlignment extends AbstractPathAlignment {

    private final float lineWidth2;
    private final boolean isClockWise;

    public InsetPathAlignment(float lineWidth2, boolean isClockWise) {
        this.lineWidth2 = lineWidth2;
        this.isClockWise = isClockWise;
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
            resultOffsets.backwardX = 2 * dy * lineWidth2 / len;
            resultOffsets.backwardY = -(2 * dx * lineWidth2) / len;
            // Orientation chooses the side, and a counter-clockwise figure flips the offset.
            // Example: dx=3, dy=4, lineWidth2=2 give backward (3.2, -2.4), or (-3.2, 2.4) when not
            // clockwise.
            if (!isClockWise) {
                resultOffsets.backwardX = -resultOffsets.backwardX;
                resultOffsets.backwardY = -resultOffsets.backwardY;
            }
        }
        return resultOffsets;
    }
}
