package com.aspose.imaging.brushes;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * Base of the linear gradient brushes: the gradient is given either by its start and end points, or by a
 * rectangle and an angle (optionally scaled with the rectangle).
 */
public abstract class LinearGradientBrushBase extends TransformBrush
{
    /** Start point of the gradient line (when given by points). */
    private PointF startPoint = new PointF();
    /** End point of the gradient line (when given by points). */
    private PointF endPoint = new PointF();
    /** The gradient rectangle (when given by a rectangle). */
    private RectangleF rectangle = new RectangleF();
    /** Angle of the gradient, in degrees. */
    private float angle;
    /** Whether the angle is scaled with the rectangle's transform. */
    private boolean isAngleScalable;

    protected LinearGradientBrushBase()
    {
    }

    protected LinearGradientBrushBase(Point point1, Point point2)
    {
        this(PointF.fromPoint(point1), PointF.fromPoint(point2));
    }

    protected LinearGradientBrushBase(PointF point1, PointF point2)
    {
        this.startPoint = point1.Clone();
        this.endPoint = point2.Clone();
    }

    protected LinearGradientBrushBase(Rectangle rect, float angle, boolean isAngleScalable)
    {
        this(RectangleF.to_RectangleF(rect), angle, isAngleScalable);
    }

    protected LinearGradientBrushBase(RectangleF rect, float angle, boolean isAngleScalable)
    {
        this.rectangle = rect.Clone();
        this.angle = angle;
        this.isAngleScalable = isAngleScalable;
    }
}
