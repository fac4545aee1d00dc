/*
 * Computes offsets for an inset pen on a transformed ellipse. The forward edge stays on the path's
 * centre line, and the backward edge lies a full pen width away on the inner side, which is picked
 * from the path's winding. isInset always reports true for this alignment.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;

public class TransformedInsetPathAlignment extends AbstractPathAlignment {

    private final boolean isClockWise;
    private final TransformedEllipseEquation ee;

    public TransformedInsetPathAlignment(boolean isClockWise, TransformedEllipseEquation ee) {
        this.isClockWise = isClockWise;
        this.ee = ee;
    }

    @Override
    public boolean isInset() {
        return true;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        LineMargin resultOffsets = new LineMargin();

        // Only the squared length is needed, because the code just tests it against zero.
        final float len = dx * dx + dy * dy; //segment length power 2
        resultOffsets.forwardX = 0f;
        resultOffsets.forwardY = 0f;

        // A zero-length direction has no tangent, so both edges collapse onto the centre line.
        if (len == 0f) {
            resultOffsets.backwardX = 0f;
            resultOffsets.backwardY = 0f;
        } else {
            final float[] fxy = ee.computeIntersectionsOfTangentLinesParallelToLine(dx, dy);
            float bx = -fxy[0];
            float by = -fxy[1];

            // Classifies the candidate point against the directed line from the origin to (dx,dy).
            // Any result other than LEFT flips it for counter-clockwise paths, and any result
            // other than RIGHT flips it for clockwise paths, so it lands on the inner side.
            final LineSegment.Position backPos = LineSegment.position(
                new PointF(0f, 0f),
                new PointF(dx, dy),
                new PointF(bx, by)
            );

            if (!isClockWise) {
                if (!(backPos == LineSegment.Position.LEFT)) {
                    bx = -bx;
                    by = -by;
                }
            } else {
                if (!(backPos == LineSegment.Position.RIGHT)) {
                    bx = -bx;
                    by = -by;
                }
            }

            // The forward edge sits at zero, so doubling the tangent vector reaches the far side
            // of the pen. For example, a tangent point (0,-1.5) gives a backward offset of (0,-3).
            resultOffsets.backwardX = 2f * bx;
            resultOffsets.backwardY = 2f * by;
        }

        return resultOffsets;
    }

}
