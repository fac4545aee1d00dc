/*
 * Blends a color for a point in a triangle spanned by the centre point and two surround points,
 * each surround point with its own color. A line through the point, parallel to the edge between
 * the surround points, crosses the median from the centre; that crossing gives the point's
 * position from the centre. Where the same line crosses the two centre-to-surround edges splits
 * the weight between the two surround colors. The blend segment holding the centre position then
 * mixes the centre color and both surround colors, and null is returned when a needed intersection
 * does not exist.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

public class MultipleSurroundColorsBlendAlgo extends BaseBlendAlgo<TriangularPatch> {
    public MultipleSurroundColorsBlendAlgo(PathGradientBrush brush) {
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
        // The position is 0 at the centre point and 1 where the median meets the surround edge, so
        // a crossing halfway along the median gives 0.5.
        double centerPtPos = MathUtils.distance(intersection1, triangle.centerPt) / triangle.medianFromCenterPointLength;
        PointF intersection2 = parallel1.intersection(triangle.lineBetweenCenterAndSurroundPt1);
        PointF intersection3 = parallel1.intersection(triangle.lineBetweenCenterAndSurroundPt2);
        if (intersection2 != null && intersection3 != null) {
            // The weight of surround point 1 falls as pt moves from intersection2 toward
            // intersection3: a point one quarter of the way across gives surroundPt1Pos 0.75 and
            // surroundPt2Pos 0.25.
            double surroundPt1Pos =
                    1.0 - MathUtils.distance(intersection2, pt) / MathUtils.distance(intersection2, intersection3);
            double surroundPt2Pos = 1.0 - surroundPt1Pos;

            // Walks the blend segments from the last pair of stops down to the first, and uses the
            // first segment that contains centerPtPos.
            for (int ind = positions.length - 1; ind > 0; ind--) {
                float factorStart = factors[ind - 1];
                float factorEnd = factors[ind];
                float positionStart = positions[ind - 1];
                float positionEnd = positions[ind];
                // keep the segment ordered so that positionStart <= positionEnd
                if (positionStart > positionEnd) {
                    float t = factorStart;
                    factorStart = factorEnd;
                    factorEnd = t;
                    t = positionStart;
                    positionStart = positionEnd;
                    positionEnd = t;
                }

                // Both bounds are inclusive, so a position that sits exactly on a shared stop is
                // taken by the higher segment, because that segment is checked first.
                if (positionStart <= centerPtPos && centerPtPos <= positionEnd) {
                    Color c1 = getInverseColorFraction(centerPtPos, brush.getCenterColor(), positionStart,
                            positionEnd, factorStart, factorEnd);
                    Color c2 = getColorFraction(centerPtPos, triangle.surroundPt1Color, positionStart,
                            positionEnd, factorStart, factorEnd);
                    c2 = getLinearFraction(c2, surroundPt1Pos);
                    Color c3 = getColorFraction(centerPtPos, triangle.surroundPt2Color, positionStart,
                            positionEnd, factorStart, factorEnd);
                    c3 = getLinearFraction(c3, surroundPt2Pos);
                    // The three contributions are summed per channel, and the sums go to
                    // createColor with alpha fixed at 255.
                    return createColor(255, (c1.getR() & 255) + (c2.getR() & 255) + (c3.getR() & 255),
                            (c1.getG() & 255) + (c2.getG() & 255) + (c3.getG() & 255),
                            (c1.getB() & 255) + (c2.getB() & 255) + (c3.getB() & 255));
                }
            }
            // Reached only when no segment contains the position; the result is the color built
            // from ARGB value 0.
            return Color.fromArgb(0);
        }
        return null;
    }
}
