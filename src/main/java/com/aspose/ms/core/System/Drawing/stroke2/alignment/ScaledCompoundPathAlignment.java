/*
 * Band offsets for a compound pen under a shear-free scale. The unscaled band margin is computed
 * first, and then each x term is multiplied by scaleX and each y term by scaleY, in both
 * directions.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class ScaledCompoundPathAlignment extends CompoundPathAlignment {

    private final float scaleX;
    private final float scaleY;

    public ScaledCompoundPathAlignment(float lineWidth2, float start, float end, float scaleX, float scaleY) {
        super(lineWidth2, start, end);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultMaring = super.computeLineOffsets(dx, dy);
        scaleMargin(resultMaring);
        return resultMaring;
    }

    @Override
    public LineMargin computeLineOffsetsReversed(float dx, float dy) {
        LineMargin resultMargin = super.computeLineOffsetsReversed(dx, dy);
        scaleMargin(resultMargin);
        return resultMargin;
    }

    /**
     * Changes the margin in place, which is harmless because the base class builds a new margin on
     * every call.
     */
    private void scaleMargin(LineMargin margin) {
        margin.forwardX *= scaleX;
        margin.forwardY *= scaleY;
        margin.backwardX *= scaleX;
        margin.backwardY *= scaleY;
    }

}
