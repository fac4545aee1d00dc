/*
 * Maps a point given relative to a bounding rectangle into a parallelogram that starts at
 * normParStart, with sides of length parWidth and parHeight running along horizAngle and
 * vertAngle. The point's fractional position in the rectangle scales each side, and the two
 * resulting offsets are added.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

public final class WarpPerspective {
    // point curPoint in normal point and bounding rectangle
    // move to appropriate point in parallelogram
    public static PointF getTransformedCoords(RectangleF bounds, PointF normParStart, double parWidth, double parHeight, double horizAngle, double vertAngle, PointF curPoint)
    {
        PointF par0 = normParStart;
        float x = curPoint.getX();
        float y = curPoint.getY();
        float x0 = bounds.getX();
        float y0 = bounds.getY();
        float w0 = bounds.getWidth();
        float h0 = bounds.getHeight();

        // A zero width or height gives a non-finite result.
        double xRel = (x - x0) / w0;
        double yRel = (y - y0) / h0;

        double newXrel = parWidth * xRel;
        double newYrel = parHeight * yRel;

        PointF newX = Primitive2D.endOfLine(par0, horizAngle, newXrel);
        PointF newY = Primitive2D.endOfLine(par0, vertAngle, newYrel);

        // Adding both side endpoints and subtracting the shared start sums the two offsets. For
        // example, bounds (0,0,10,10), point (5,10), start (0,0) and sides 20 and 4 at angles 0
        // and PI/2 give (10,0) and (0,4), so the result is (10,4).
        PointF ret = new PointF(
            newX.getX() + newY.getX() - par0.getX(),
            newX.getY() + newY.getY() - par0.getY());
        return ret;
    }
}
