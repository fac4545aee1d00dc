/*
 * Computes the two edge offsets of one band of a compound stroke, measured on a transformed pen
 * ellipse. For a given segment direction it finds the ellipse tangent point parallel to that
 * direction and its mirror image, which together span the pen's full width. The band's start and
 * end fractions then pick two points along that span. The reversed variant mirrors both fractions,
 * so the same band is found when the segment is walked the other way.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class TransformedCompoundPathAlignment extends AbstractPathAlignment {

    private final float start;
    private final float end;
    private final TransformedEllipseEquation ee;

    public TransformedCompoundPathAlignment(float start, float end, TransformedEllipseEquation ee) {
        this.start = start;
        this.end = end;
        this.ee = ee;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        return doComputeLineOffsets(dx, dy, start, end);
    }

    @Override
    public LineMargin computeLineOffsetsReversed(float dx, float dy) {
        // Mirroring the fractions keeps the band on the same side of the path when the direction
        // flips. For example, start 0.2 and end 0.5 become 0.8 and 0.5.
        return doComputeLineOffsets(dx, dy, 1f - start, 1f - end);
    }

    /**
     * Linearly interpolates between the tangent point F and its opposite B = -F, so fraction 0
     * gives F, 1 gives B and 0.5 gives the centre. For example, F = (3,4) with start 0.25 gives
     * forward (3 - 6*0.25, 4 - 8*0.25) = (1.5, 2).
     */
    private LineMargin doComputeLineOffsets(float dx, float dy, float start, float end) {
        LineMargin resultOffsets = new LineMargin();

        final float len = dx * dx + dy * dy; //segment length power 2
        // A zero-length direction has no parallel tangent, so the margin is returned as newly
        // constructed.
        if (len != 0f) {
            float[] fxy = ee.computeIntersectionsOfTangentLinesParallelToLine(dx, dy);

            float globalFx = fxy[0];
            float globalFy = fxy[1];
            float globalBx = -globalFx;
            float globalBy = -globalFy;

            resultOffsets.forwardX = globalFx + (globalBx - globalFx) * start;
            resultOffsets.forwardY = globalFy + (globalBy - globalFy) * start;
            resultOffsets.backwardX = globalFx + (globalBx - globalFx) * end;
            resultOffsets.backwardY = globalFy + (globalBy - globalFy) * end;
        }

        return resultOffsets;
    }

}
