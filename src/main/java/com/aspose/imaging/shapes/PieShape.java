package com.aspose.imaging.shapes;

import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.NotImplementedException;

/// <summary>
/// Represents a pie shape.
/// </summary>
public class PieShape extends EllipseShape {
    /// <summary>
    /// The start angle.
    /// </summary>
    private float startAngle;
/// <summary>
/// The sweep angle.
/// </summary>
    private float sweepAngle;

    /// <summary>
    /// Initializes a new instance of the <see cref="PieShape"/> class.
    /// </summary>
    public PieShape() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PieShape"/> class.
    /// </summary>
    /// <param name="rect">The bounds rectangle.</param>
    /// <param name="startAngle">The start angle.</param>
    /// <param name="sweepAngle">The sweep angle.</param>
    public PieShape(RectangleF rect, float startAngle, float sweepAngle) {
        // Angles are stored exactly as given, with no normalization. The sweep may be negative,
        // which ArcShape.reverse produces, or larger than a full turn. After the no-argument
        // constructor both angles are 0.
        super(rect.Clone());
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }


    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float value) {
        startAngle = value;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Accepts any value, including negative sweeps.
     */
    public void setSweepAngle(float value) {
        sweepAngle = value;
    }

    /// <summary>
    /// Gets segments of multi-part shape.
    /// </summary>
    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }
}
