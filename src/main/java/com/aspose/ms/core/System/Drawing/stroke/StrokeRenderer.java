package com.aspose.ms.core.System.Drawing.stroke;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * Outlines a shape with a BasicStroke applied in pen space: the shape is mapped by the inverse of
 * the pen transform, stroked, and mapped back, so the pen transform shapes the line width.
 * Caps other than butt, round and square are drawn as butt; the start cap is used at both ends.
 */
public class StrokeRenderer {

    public Shape createStrokedShape(Shape shape, AffineTransform penTransform, float width, int startCap, int endCap,
                                    int join, float miterLimit, float[] dash, float dashPhase, int dashCap) {
        int cap = startCap >= BasicStroke.CAP_BUTT && startCap <= BasicStroke.CAP_SQUARE ? startCap : BasicStroke.CAP_BUTT;
        float[] dashArray = dash != null && dash.length > 1 ? dash : null;
        BasicStroke stroke = new BasicStroke(width, cap, join, Math.max(1f, miterLimit), dashArray, dashPhase);

        if (penTransform == null || penTransform.isIdentity()) {
            return stroke.createStrokedShape(shape);
        }
        try {
            AffineTransform inverse = penTransform.createInverse();
            Shape penSpace = inverse.createTransformedShape(shape);
            return penTransform.createTransformedShape(stroke.createStrokedShape(penSpace));
        } catch (NoninvertibleTransformException e) {
            return stroke.createStrokedShape(shape);
        }
    }
}
