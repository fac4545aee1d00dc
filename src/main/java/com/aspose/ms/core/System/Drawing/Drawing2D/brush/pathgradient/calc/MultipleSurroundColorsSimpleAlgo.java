/*
 * Colors a point in a triangle by mixing the centre color and the two surround colors, each
 * weighted by how close the point lies to its vertex. For each vertex, a line through the point
 * parallel to the opposite edge meets the median from that vertex. The distance of that crossing
 * from the vertex, divided by the median length, gives the weight. The three weighted colors are
 * summed per channel and returned opaque, or null is returned if any crossing is missing.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

public class MultipleSurroundColorsSimpleAlgo extends BaseAlgo<TriangularPatch> {
    public MultipleSurroundColorsSimpleAlgo(PathGradientBrush brush) {
        super(brush);
    }

    @Override
    public Color calc(float x, float y, TriangularPatch triangle) {
        PointF pt = new PointF(x, y);

        LineByEquation parallel1 = LineByEquation.createParallel(triangle.lineBetweenSurroundPoints, pt);
        PointF intersection1 = parallel1.intersection(triangle.medianFromCenterPoint);
        if (intersection1 == null) {
            return null;
        }
        // The weight is 1 at the centre point and 0 on the opposite edge; a crossing 30% of the
        // way along the median gives 0.7.
        double percentsOfPt1 =
                1.0 - MathUtils.distance(intersection1, triangle.centerPt) / triangle.medianFromCenterPointLength;
        Color c1 = getLinearFraction(brush.getCenterColor(), percentsOfPt1);

        // For surround point 1 the opposite edge is the one from the centre to surround point 2,
        // and the next step pairs them the other way round.
        LineByEquation parallel2 = LineByEquation.createParallel(triangle.lineBetweenCenterAndSurroundPt2, pt);
        PointF intersection2 = parallel2.intersection(triangle.medianFromSurroundPoint1);
        if (intersection2 == null) {
            return null;
        }
        double percentsOfPt2 =
                1.0 - MathUtils.distance(intersection2, triangle.surroundPt1) / triangle.medianFromSurroundPoint1Length;
        Color c2 = getLinearFraction(triangle.surroundPt1Color, percentsOfPt2);

        LineByEquation parallel3 = LineByEquation.createParallel(triangle.lineBetweenCenterAndSurroundPt1, pt);
        PointF intersection3 = parallel3.intersection(triangle.medianFromSurroundPoint2);
        if (intersection3 == null) {
            return null;
        }
        double percentsOfPt3 =
                1.0 - MathUtils.distance(intersection3, triangle.surroundPt2) / triangle.medianFromSurroundPoint2Length;
        Color c3 = getLinearFraction(triangle.surroundPt2Color, percentsOfPt3);

        // Each channel sum passes through adjustColorSample before it is packed with alpha 255.
        return Color.fromArgb(255,
                adjustColorSample((c1.getR() & 255) + (c2.getR() & 255) + (c3.getR() & 255)),
                adjustColorSample((c1.getG() & 255) + (c2.getG() & 255) + (c3.getG() & 255)),
                adjustColorSample((c1.getB() & 255) + (c2.getB() & 255) + (c3.getB() & 255)));
    }
}
