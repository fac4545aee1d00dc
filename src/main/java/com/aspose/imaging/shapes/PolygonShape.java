/*
 * Polygon shape kept as an array of points plus an open or closed flag. The array is stored as
 * given, not copied, and reverse reorders it in place, so the caller's array sees that change.
 * Bounds and center are both derived from the points, while an empty array yields default start
 * and end points.
 */
package com.aspose.imaging.shapes;

import com.aspose.imaging.GeometryUtils;
import com.aspose.imaging.IOrderedShape;
import com.aspose.imaging.Shape;
import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.NotImplementedException;

/**
 * A polygon through its points, open or closed.
 */
public class PolygonShape extends Shape implements IOrderedShape {
    /**
     * Starts empty, so a default-constructed polygon has no points and hasSegments is false.
     */
    private PointF[] points = new PointF[0];
    private boolean closed;

    public PolygonShape() {
    }

    public PolygonShape(PointF[] points) {
        this(points, false);
    }

    public PolygonShape(PointF[] points, boolean closed) {
        setPoints(points);
        this.closed = closed;
    }

    public PointF[] getPoints() {
        return points;
    }

    public void setPoints(PointF[] value) {
        // Null is rejected here, so points is never null and the length checks below need no null
        // test.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        points = value;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void isClosed(boolean value) {
        closed = value;
    }

    @Override
    public PointF getStartPoint() {
        // An empty polygon gives a new default PointF instead of failing on index 0.
        return points.length == 0 ? new PointF() : points[0].Clone();
    }

    @Override
    public PointF getEndPoint() {
        return points.length == 0 ? new PointF() : points[points.length - 1].Clone();
    }

    @Override
    public void reverse() {
        // Swaps from both ends toward the middle; with five points it swaps pairs (0,4) and (1,3),
        // and the middle point stays.
        for (int i = 0, j = points.length - 1; i < j; i++, j--) {
            PointF t = points[i];
            points[i] = points[j];
            points[j] = t;
        }
    }

    @Override
    public PointF getCenter() {
        return GeometryUtils.getCenterF(getBounds());
    }

    @Override
    public RectangleF getBounds() {
        return GeometryUtils.getBoundsF(points);
    }

    @Override
    public RectangleF getBounds(Matrix matrix) {
        // Works on clones of the points; an empty array returns RectangleF.getEmpty() without
        // calling the transform helper.
        PointF[] copy = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            copy[i] = points[i].Clone();
        }
        return copy.length == 0 ? RectangleF.getEmpty() : GeometryUtils.getTransformedBounds(copy, matrix);
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }

    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }

    @Override
    public boolean hasSegments() {
        // At least two points are needed to form one segment.
        return points.length > 1;
    }

    @Override
    public void transform(Matrix transform) {
        if (transform == null) {
            throw new ArgumentNullException("transform");
        }
        // A null matrix is rejected even for an empty polygon; only the matrix call itself is
        // skipped when there are no points.
        if (points.length > 0) {
            transform.transformPoints(points);
        }
    }
}
