/*
 * Derives, once in the constructor, the line equations of the patch triangle's three sides and
 * three medians, plus each median's length, from the vertices given to the base class; every field
 * is final and nothing is recomputed later.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

/**
 * A patch with the lines the gradient algorithms measure against: the triangle's sides and its
 * three medians (each from a vertex to the middle of the opposite side) with their lengths.
 */
public class TriangularPatch extends PathGradientPatch {
    public final LineByEquation lineBetweenSurroundPoints;
    public final LineByEquation lineBetweenCenterAndSurroundPt1;
    public final LineByEquation lineBetweenCenterAndSurroundPt2;
    public final LineByEquation medianFromCenterPoint;
    public final double medianFromCenterPointLength;
    public final LineByEquation medianFromSurroundPoint1;
    public final double medianFromSurroundPoint1Length;
    public final LineByEquation medianFromSurroundPoint2;
    public final double medianFromSurroundPoint2Length;

    public TriangularPatch(PointF centerPt, PointF surroundPt1, PointF surroundPt2,
                           Color surroundPt1Color, Color surroundPt2Color) {
        super(centerPt, surroundPt1, surroundPt2, surroundPt1Color, surroundPt2Color);

        // PatchWithFocus reads this edge line back as its lineBetweenSurroundPts, which works
        // because this constructor finishes before the subclass body runs.
        lineBetweenSurroundPoints = new LineByEquation(surroundPt1, surroundPt2);
        lineBetweenCenterAndSurroundPt1 = new LineByEquation(centerPt, surroundPt1);
        lineBetweenCenterAndSurroundPt2 = new LineByEquation(centerPt, surroundPt2);

        // With centre (0,0) and surround points (4,0) and (0,4), the midpoint is (2,2) and the
        // length about 2.83.
        PointF midSurround = MathUtils.getCenter(surroundPt1, surroundPt2);
        medianFromCenterPoint = new LineByEquation(centerPt, midSurround);
        medianFromCenterPointLength = MathUtils.distance(centerPt, midSurround);

        // Each surround point's median ends at the middle of the opposite side, here the side from
        // the centre to surroundPt2; with the same points, surroundPt1 (4,0) meets (0,2), so the
        // length is about 4.47.
        PointF midCenterPt2 = MathUtils.getCenter(centerPt, surroundPt2);
        medianFromSurroundPoint1 = new LineByEquation(surroundPt1, midCenterPt2);
        medianFromSurroundPoint1Length = MathUtils.distance(surroundPt1, midCenterPt2);

        PointF midCenterPt1 = MathUtils.getCenter(centerPt, surroundPt1);
        medianFromSurroundPoint2 = new LineByEquation(surroundPt2, midCenterPt1);
        medianFromSurroundPoint2Length = MathUtils.distance(surroundPt2, midCenterPt1);
    }
}
