/*
 * A closed wedge from a center point to one outline segment, with either a straight edge or a
 * cubic Bézier edge, used as one patch of a path split around that center.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill.pgb;

import com.aspose.ms.System.Drawing.PointF;

import java.awt.geom.Path2D;

class Patch extends Path2D.Double {
    public Patch(PointF centerPt, PointF[] pathPoints, int startIdx, int endIdx) {
        moveTo(centerPt.getX(), centerPt.getY());
        lineTo(pathPoints[startIdx].getX(), pathPoints[startIdx].getY());

        // An end index of 0 is the closing segment back to the first point and is always straight.
        // Otherwise the curve reads startIdx+1..+3, so start 0 with end 3 draws through points 1,
        // 2 and 3.
        if (endIdx == 0 || endIdx - startIdx == 1) { // line
            lineTo(pathPoints[endIdx].getX(), pathPoints[endIdx].getY());
        } else { // curve
            curveTo(
                    pathPoints[startIdx + 1].getX(),
                    pathPoints[startIdx + 1].getY(),
                    pathPoints[startIdx + 2].getX(),
                    pathPoints[startIdx + 2].getY(),
                    pathPoints[startIdx + 3].getX(),
                    pathPoints[startIdx + 3].getY()
            );
        }

        closePath();
    }
}
