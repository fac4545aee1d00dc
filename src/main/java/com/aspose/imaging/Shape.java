package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * The base of the shapes: their centre, bounds, segments and transformation.
 */
public abstract class Shape {
    /** The centre of the shape. */
    public abstract PointF getCenter();

    /** The rectangle that contains the shape, without the line width. */
    public abstract RectangleF getBounds();

    /** The bounds of the shape after the transformation; the shape itself stays as it is. */
    public abstract RectangleF getBounds(Matrix matrix);

    /** The bounds of the shape after the transformation, drawn with the pen. */
    public abstract RectangleF getBounds(Matrix matrix, Pen pen);

    /** The segments the shape is made of. */
    public abstract ShapeSegment[] getSegments();

    /** Whether the shape has segments to draw. */
    public abstract boolean hasSegments();

    /** Applies the transformation to the shape. */
    public abstract void transform(Matrix transform);
}
