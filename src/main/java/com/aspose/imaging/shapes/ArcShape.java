package com.aspose.imaging.shapes;

import com.aspose.imaging.GeometryUtils;
import com.aspose.imaging.IOrderedShape;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.NotImplementedException;

/// <summary>
/// Represents an arc shape.
/// </summary>
public final class ArcShape extends PieShape implements IOrderedShape {
    /**
     * Set by the four-argument constructor and by isClosed(boolean). It is false after the other
     * constructors.
     */
    private boolean closed;

    /// <summary>
    /// Initializes a new instance of the <see cref="ArcShape"/> class. 
    /// An empty arc shape.
    /// </summary>
    public ArcShape() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ArcShape"/> class. 
    /// Non closed arc shape.
    /// </summary>
    /// <param name="rect">The bounds rectangle.</param>
    /// <param name="startAngle">The start angle.</param>
    /// <param name="sweepAngle">The sweep angle.</param>
    public ArcShape(RectangleF rect, float startAngle, float sweepAngle) {
        // Delegates with closed set to false.
        this(rect.Clone(), startAngle, sweepAngle, false);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ArcShape"/> class.
    /// </summary>
    /// <param name="rect">The bounds rectangle.</param>
    /// <param name="startAngle">The start angle.</param>
    /// <param name="sweepAngle">The sweep angle.</param>
    /// <param name="closed">Value indicating whether arc is closed.</param>
    public ArcShape(RectangleF rect, float startAngle, float sweepAngle, boolean closed) {
        super(rect.Clone(), startAngle, sweepAngle);
        this.closed = closed;
    }


    /// <summary>
    /// Gets segments and shapes of multiline shape.
    /// </summary>
    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }

    /// <summary>
    /// Gets the start point.
    /// </summary>
    @Override
    public PointF getStartPoint() {
        // The point is taken from three corners, so it follows the projected corners, even after
        // they have been rotated or skewed.
        return GeometryUtils.getPointOnArc(this.getLeftTop().Clone(), this.getRightTop().Clone(), this.getLeftBottom().Clone(), this.getStartAngle());
    }

    /// <summary>
    /// Gets the end point.
    /// </summary>
    @Override
    public PointF getEndPoint() {
        // The end angle is start plus sweep. For example, start 30 with sweep 60 ends at 90. A
        // negative sweep ends before the start.
        return GeometryUtils.getPointOnArc(this.getLeftTop().Clone(), this.getRightTop().Clone(), this.getLeftBottom().Clone(), this.getStartAngle() + this.getSweepAngle());
    }


    /// <summary>
    /// Gets a value indicating whether shape is closed.
    /// </summary>
    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void isClosed(boolean value) {
        closed = value;
    }

    /**
     * Reverses the direction of the arc.
     */
    @Override
    public void reverse() {
        // The start must move before the sweep is negated, because the new start uses the old
        // sweep. For example, start 30 and sweep 60 become start 90 and sweep -60: the same arc
        // traced the other way, with its endpoints swapped. Reversing twice restores the original.
        this.setStartAngle(this.getStartAngle() + this.getSweepAngle());
        this.setSweepAngle(-this.getSweepAngle());
    }

    @Override
    public RectangleF getBounds(Matrix transform) {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }
}
