/*
 * Rebuilds a shape segment by segment into a new Path2D.Double, passing each x through adjustX and
 * each y through adjustY; a close carries no point and is copied as is.
 */
package com.aspose.ms.core.System.Drawing.utils;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * Copies a shape with every point (curve control points included) passed through a
 * CoordAdjuster; the winding rule is kept.
 */
public final class ShapeCoordsAdjuster {
    private ShapeCoordsAdjuster() {
    }

    public static Shape adjustShape(Shape shape, CoordAdjuster adjuster) {
        // A null transform makes the iterator report the shape's own, untransformed coordinates.
        return adjustAllCoordsOfShape(shape.getPathIterator(null), adjuster);
    }

    /**
     * Runs the iterator to its end, so it is left done.
     */
    public static Shape adjustAllCoordsOfShape(PathIterator pi, CoordAdjuster adjuster) {
        Path2D.Double result = new Path2D.Double(pi.getWindingRule());
        // Six slots hold the up to three points of a cubic; a quad fills four, a move or line two.
        double[] c = new double[6];
        while (!pi.isDone()) {
            int type = pi.currentSegment(c);
            switch (type) {
                case PathIterator.SEG_MOVETO:
                    result.moveTo(adjuster.adjustX(c[0]), adjuster.adjustY(c[1]));
                    break;
                case PathIterator.SEG_LINETO:
                    result.lineTo(adjuster.adjustX(c[0]), adjuster.adjustY(c[1]));
                    break;
                case PathIterator.SEG_QUADTO:
                    result.quadTo(adjuster.adjustX(c[0]), adjuster.adjustY(c[1]),
                            adjuster.adjustX(c[2]), adjuster.adjustY(c[3]));
                    break;
                case PathIterator.SEG_CUBICTO:
                    result.curveTo(adjuster.adjustX(c[0]), adjuster.adjustY(c[1]),
                            adjuster.adjustX(c[2]), adjuster.adjustY(c[3]),
                            adjuster.adjustX(c[4]), adjuster.adjustY(c[5]));
                    break;
                case PathIterator.SEG_CLOSE:
                    result.closePath();
                    break;
            }
            // Advancing after each segment is what makes the loop reach isDone.
            pi.next();
        }
        return result;
    }
}
