package com.aspose.imaging.shapes;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.NotImplementedException;

/// <summary>
/// Represents a curve shape.
/// </summary>
public final class CurveShape extends PolygonShape {
    /**
     * Used when no tension is given. Every constructor with points chains to the four-argument
     * one.
     */
    private float tension = 0.5F;

    /// <summary>
    /// Initializes a new instance of the <see cref="CurveShape"/> class. 
    /// An empty curve with default tension (0.5).
    /// </summary>
    public CurveShape() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CurveShape"/> class. 
    /// Non-closed curve with default tension (0.5).
    /// </summary>
    /// <param name="points">The points.</param>
    public CurveShape(PointF[] points) {
        // Not closed, with default tension.
        this(points, 0.5F);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CurveShape"/> class.
    /// </summary>
    /// <param name="points">The points.</param>
    /// <param name="closed">True if curve is closed, otherwise false.</param>
    public CurveShape(PointF[] points, boolean closed) {
        // Uses the default tension of 0.5.
        this(points, 0.5F, closed);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CurveShape"/> class. 
    /// Non-closed curve.
    /// </summary>
    /// <param name="points">The points.</param>
    /// <param name="tension">The tension.</param>
    public CurveShape(PointF[] points, float tension) {
        // Not closed.
        this(points, tension, false);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CurveShape"/> class.
    /// </summary>
    /// <param name="points">The points.</param>
    /// <param name="tension">The tension.</param>
    /// <param name="closed">True if curve is closed, otherwise false.</param>
    public CurveShape(PointF[] points, float tension, boolean closed) {
        // Tension is stored without a range check, so any float is kept, including negative values
        // or NaN.
        super(points, closed);
        this.tension = tension;
    }

    /// <summary>
    /// Gets tension.
    /// </summary>
    public float getTension() {
        return tension;
    }

    /**
     * Also unchecked, like the constructor.
     */
    public void setTension(float value) {
        tension = value;
    }

    /// <summary>
    /// Gets rectangle that contains this shape (does not consider line style).
    /// </summary>
    @Override
    public RectangleF getBounds() {
        throw new NotImplementedException();
    }

    /// <summary>
    /// Gets center of the shape's bounds.
    /// </summary>
    @Override
    public PointF getCenter() {
        throw new NotImplementedException();
    }


    /// <summary>
    /// Gets segments of multi-part shape.
    /// </summary>
    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds(Matrix matrix) {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }
}
