/*
 * Helpers shared by the join strategies: a test for whether a margin lies on the outer side of a
 * turn, and the point where the two offset edges of a join meet. Subclasses call these from their
 * drawJoin methods.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Helpers;

abstract class AbstractLineJoiner implements LineJoiner {

    /**
     * The convex side is the left margin for a clockwise turn and the right margin for a
     * counter-clockwise turn. Any other position returns false.
     */
    protected boolean isOnConvexSide(LineSegment.Position pos, boolean cw) {
        return (cw && pos == LineSegment.Position.LEFT) || (!cw && pos == LineSegment.Position.RIGHT);
    }

    /**
     * Calculates the miter-point for a join.
     */
    protected PointF calcMiterPt(float x, float y, float pdx, float pdy, float ndx, float ndy,
            float pmx, float pmy, float nmx, float nmy) {
        // The previous edge ends at the join point shifted by the previous margin and runs back by
        // the previous delta. The next edge starts at the join point shifted by the next margin.
        // Example: join at (0,0) with pd=(10,0), pm=(0,1), nd=(0,10), nm=(-1,0) gives edges
        // (-10,1)-(0,1) and (-1,0)-(-1,10), which meet at (-1,1).
        float prevStartX = x - pdx + pmx;
        float prevStartY = y - pdy + pmy;
        float prevEndX = x + pmx;
        float prevEndY = y + pmy;
        float nextStartX = x + nmx;
        float nextStartY = y + nmy;
        float nextEndX = x + ndx + nmx;
        float nextEndY = y + ndy + nmy;
        float[] miter = new float[2];
        Helpers.computeIntersection(prevStartX, prevStartY, prevEndX, prevEndY, nextStartX, nextStartY, nextEndX, nextEndY, miter, 0, 100000);
        return new PointF(miter[0], miter[1]);
    }
}
