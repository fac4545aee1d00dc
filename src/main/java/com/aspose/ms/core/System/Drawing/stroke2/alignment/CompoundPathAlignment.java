/*
 * Computes offsets for one band of a compound pen. The band is a slice of the full stroke width
 * given by the fractions start and end, where 0 is the forward edge and 1 the backward edge.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class CompoundPathAlignment extends AbstractPathAlignment {

    private final float lineWidth2;
    protected float start;
    protected float end;

    public CompoundPathAlignment(float lineWidth2, float start, float end) {
        this.lineWidth2 = lineWidth2;
        this.start = start;
        this.end = end;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        return doComputeLineOffsets(dx, dy, start, end);
    }

    @Override
    public LineMargin computeLineOffsetsReversed(float dx, float dy) {
        // Mirrors the fractions because the reversed direction flips both edges, so the band keeps
        // the same absolute offsets.
        return doComputeLineOffsets(dx, dy, 1 - start, 1 - end);
    }

    protected LineMargin doComputeLineOffsets(float dx, float dy, float start, float end) {
        LineMargin resultOffsets = new LineMargin();
        float len = dx * dx + dy * dy;
        if (len != 0) {
            len = (float) Math.sqrt(len);
            float globalFx = dy * lineWidth2 / len;
            float globalFy = -(dx * lineWidth2) / len;
            float globalBx = -globalFx;
            float globalBy = -globalFy;
            // Interpolates linearly from the forward edge to the backward edge. Example: direction
            // (1,0) and lineWidth2 2 give edges (0,-2) and (0,2), so start 0.25 gives forward
            // (0,-1) and end 0.5 gives backward (0,0).
            resultOffsets.forwardX = globalFx + (globalBx - globalFx) * start;
            resultOffsets.forwardY = globalFy + (globalBy - globalFy) * start;
            resultOffsets.backwardX = globalFx + (globalBx - globalFx) * end;
            resultOffsets.backwardY = globalFy + (globalBy - globalFy) * end;
        }
        return resultOffsets;
    }
}
