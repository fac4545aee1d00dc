/*
 * A closed triangular Path2D through three points in the given order, used as one slice of the fan
 * built for flattened paths.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill.pgb;

import com.aspose.ms.System.Drawing.PointF;

import java.awt.geom.Path2D;

class Triangle extends Path2D.Double {
    public Triangle(PointF pt1, PointF pt2, PointF pt3) {
        moveTo(pt1.getX(), pt1.getY());
        lineTo(pt2.getX(), pt2.getY());
        lineTo(pt3.getX(), pt3.getY());
        closePath();
    }
}
