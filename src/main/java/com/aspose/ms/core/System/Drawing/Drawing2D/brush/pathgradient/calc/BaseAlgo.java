package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PatchWithFocus;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PathGradientPatch;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.TriangularPatch;
import com.aspose.ms.core.System.Drawing.gradient.GradientBuilder;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains base methods used to implement different algorithms.
 * It provides method to value calculating for each pixel of path gradient in case where we have different
 * algorithms for all triangles.
 *
 * @param <T> Type of subtask.
 */
public abstract class BaseAlgo<T extends PathGradientPatch> implements PathGradientAlgo<T> {
    /**
     * Count of value of gradients for two colors.
     * The more - the better
     */
    protected static final int GRADIENT_COUNT = 256;


    protected PathGradientBrush brush;

    protected BaseAlgo(PathGradientBrush brush) {
        this.brush = brush;
    }

    /**
     * Yields colors.length - 1 tables, one per adjacent pair; an array of fewer than two colors
     * gives an empty list.
     */
    protected List<Color[]> buildGradients(Color[] colors) {
        List<Color[]> gradients = new ArrayList<Color[]>();
        for (int ind = 0; ind < colors.length - 1; ind++) {
            // let interpolate color value in case of several surround colors
            Color colorStart = colors[ind];
            Color colorEnd = colors[ind + 1];

            gradients.add(buildGradient(colorStart, colorEnd));
        }
        return gradients;
    }


    protected Color[] buildGradient(Color begin, Color end) {
        GradientBuilder gradientBuilder = new GradientBuilder(GRADIENT_COUNT);
        return gradientBuilder.buildGradient(begin, end);
    }

    protected Color getGradientValue(Color[] gradient, double pos) {
        // if out of range, let's take the nearest to extremum point
        pos = Math.max(0, Math.min(1, pos));

        // round for smooth mapping
        int ind = (int) Math.round(pos * (gradient.length - 1));
        return gradient[ind];
    }

    /**
     * Position is the distance along the median from the center point, scaled to 0..1 by the
     * median length. -1 means the parallel line does not meet the median.
     */
    protected double calcPtPosForTriangle(PointF pt, TriangularPatch patch, boolean inverse) {
        // equation of line collinear with lineBetweenSurroundPoints passing through point pt
        LineByEquation parallel1 = LineByEquation.createParallel(patch.lineBetweenSurroundPoints, pt);
        // [centerPt; parallelPt] - is already line equation
        PointF intersection1 = parallel1.intersection(patch.medianFromCenterPoint);
        if (intersection1 == null)
            return -1;

        double ptPos = MathUtils.distance(intersection1, patch.centerPt) / patch.medianFromCenterPointLength;
        return inverse ? 1 - ptPos : ptPos;
    }

    protected double calcPtPosForOutFocus(PointF pt, PatchWithFocus patch, boolean inverse) {
        LineByEquation line1 = new LineByEquation(patch.scaledCenterPt, pt);
        // When both scaled points coincide there is no line between them to intersect, so the
        // scaled center is the start.
        PointF startPt = patch.areScaledPtsEqual ? patch.scaledCenterPt : line1.intersection(patch.lineBetweenScaledPts);
        PointF endPt = line1.intersection(patch.lineBetweenSurroundPts);
        if (startPt == null || endPt == null)
            return -1;

        // -1 is returned when either intersection is missing; otherwise the ratio is 0 at startPt
        // and 1 at the surround edge.
        double ptPos = MathUtils.distance(startPt, pt) / MathUtils.distance(startPt, endPt);
        return inverse ? 1 - ptPos : ptPos;
    }


    protected Color getLinearFraction(Color c, double percents) {
        return Color.fromArgb(
                getLinearFraction(c.getA(), percents),
                getLinearFraction(c.getR(), percents),
                getLinearFraction(c.getG(), percents),
                getLinearFraction(c.getB(), percents)
        );
    }

    protected int getLinearFraction(int c, double percents) {
        // Each channel is scaled as an unsigned byte and then clamped to 0..255, so factors above
        // 1 saturate instead of wrapping.
        return adjustColorSample((int) ((c & 0xFF) * percents));
    }

    protected int adjustColorSample(int colorSample) {
        return Math.min(0xFF, Math.max(0x00, colorSample));
    }

    protected Color createColor(int a, int r, int g, int b) {
        return Color.fromArgb(adjustColorSample(a), adjustColorSample(r), adjustColorSample(g), adjustColorSample(b));
    }
}
