package com.aspose.imaging.shapes;

import com.aspose.imaging.GeometryUtils;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.imaging.Shape;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.NotImplementedException;

/**
 * Keeps the four corners independently, so after a transform the shape may be rotated or skewed.
 * Width and height are therefore edge lengths, not bounds sizes.
 */
public abstract class RectangleProjectedShape extends Shape {
    private PointF leftTop = new PointF();
    private PointF rightTop = new PointF();
    private PointF leftBottom = new PointF();
    private PointF rightBottom = new PointF();

    public RectangleProjectedShape() {
    }

    /**
     * leftTop is filled in place through CloneTo, while the other three corners are new points
     * built from the rectangle's edges.
     */
    public RectangleProjectedShape(RectangleF rect) {
        {
            PointF tempVar = rect.getLocation();
            tempVar.CloneTo(leftTop);
        }
        rightTop = new PointF(rect.getRight(), rect.getTop());
        rightBottom = new PointF(rect.getRight(), rect.getBottom());
        leftBottom = new PointF(rect.getLeft(), rect.getBottom());
    }

/// <summary>
/// Gets the left top point.
/// </summary>
    public PointF getLeftTop() {
        // The getters return the stored points, so changing a returned point changes the shape.
        return leftTop;
    }

/// <summary>
/// Gets the right top point.
/// </summary>
    public PointF getRightTop() {
        return rightTop;
    }


/// <summary>
/// Gets the left bottom point.
/// </summary>
    public PointF getLeftBottom() {
        return leftBottom;
    }

/// <summary>
/// Gets the right bottom point.
/// </summary>
    public PointF getRightBottom() {
        return rightBottom;
    }

/// <summary>
///Gets center of the shape's bounds.
/// </summary>
    @Override
    public PointF getCenter() {
        // The centre is the centroid of all four corners, which stays correct after rotation or
        // skew.
        return GeometryUtils.getCentroid(new PointF[]{leftTop, rightTop, leftBottom, rightBottom});
    }

/// <summary>
///Gets rectangle that contains this shape (does not consider line style).
/// </summary>
    @Override
    public RectangleF getBounds() {
        return GeometryUtils.getBoundsF(new PointF[]{leftTop, rightTop, leftBottom, rightBottom});
    }

    public double getRectangleWidth() {
        // Measured along the top edge. A 4×3 rectangle rotated 90° still reports 4 here, while
        // getBounds reports a width of 3.
        return GeometryUtils.distance(leftTop.Clone(), rightTop.Clone());
    }

    public double getRectangleHeight() {
        // Measured along the left edge. rightBottom is not used.
        return GeometryUtils.distance(leftTop.Clone(), leftBottom.Clone());
    }


    @Override
    public boolean hasSegments() {
        // True only when both the top and left edges have positive length. A zero-width or
        // zero-height rectangle has no segments.
        return GeometryUtils.distance(leftTop.Clone(), rightTop.Clone()) > 0 && GeometryUtils.distance(leftTop.Clone(), leftBottom.Clone()) > 0;
    }

/// <summary>
///Gets the bounds of the shape transformed by the given matrix.
/// </summary>
/// <param name="transform">Optional transformation matrix.</param>
    @Override
    public RectangleF getBounds(Matrix transform) {
        return GeometryUtils.getTransformedBounds(new PointF[]{leftTop.Clone(), rightTop.Clone(), leftBottom.Clone(), rightBottom.Clone()}, transform);
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }

/// <summary>
///Transforms the corner points with the given matrix.
/// </summary>
    @Override
    public void transform(Matrix transform) {
        if (transform == null) {
            throw new ArgumentNullException("transform");
        }

        // This order must match the indices used when copying back below.
        PointF[] points = {leftTop, rightTop, leftBottom, rightBottom};
        transform.transformPoints(points);

        // Copying each result back keeps the fields holding the transformed coordinates, whether
        // transformPoints writes into the array's objects or replaces its entries.
        points[0].CloneTo(leftTop);
        points[1].CloneTo(rightTop);
        points[2].CloneTo(leftBottom);
        points[3].CloneTo(rightBottom);
    }
}
