/*
 * Ellipse shape whose geometry is the rectangle held by its projected-rectangle superclass; the
 * rectangle constructor passes that superclass a Clone of its argument rather than the caller's
 * object.
 */
package com.aspose.imaging.shapes;

import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.NotImplementedException;

/**
 * An ellipse inscribed in a (projected) rectangle.
 */
public class EllipseShape extends RectangleProjectedShape {
    public EllipseShape() {
    }

    public EllipseShape(RectangleF rect) {
        super(rect.Clone());
    }

    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }
}
