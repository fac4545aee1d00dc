/*
 * Centered stroke offsets for a pen transform that scales without shearing: the quarter-turned
 * unit direction, times lineWidth2, is stretched by scaleX and scaleY per axis.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class ScaledCenterPathAlignment extends AbstractPathAlignment {

    private final float lineWidth2;
    private final float scaleX;
    private final float scaleY;

    public ScaledCenterPathAlignment(float lineWidth2, float scaleX, float scaleY) {
        this.lineWidth2 = lineWidth2;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultOffsets = new LineMargin();
        float len = dx * dx + dy * dy;
        if (len == 0) {
            resultOffsets.forwardX = 0;
            resultOffsets.forwardY = 0;
        } else {
            len = (float) Math.sqrt(len);
            // Scaling after the quarter turn makes the offset length depend on direction. Example:
            // with lineWidth2=2, scaleX=2 and scaleY=1, a segment (0,1) gets forward (4,0), while
            // (1,0) gets (0,-2).
            resultOffsets.forwardX = dy * lineWidth2 * scaleX / len;
            resultOffsets.forwardY = -(dx * lineWidth2 * scaleY) / len;
        }
        resultOffsets.backwardX = -resultOffsets.forwardX;
        resultOffsets.backwardY = -resultOffsets.forwardY;
        return resultOffsets;
    }

}
