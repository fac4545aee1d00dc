package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;

/**
 * A patch whose edge is also scaled towards the centre by the focus scales. Inside the scaled
 * triangle the centre colour is solid; between the scaled edge and the path edge the gradient
 * runs along rays from the centre (scaledCenterPt).
 */
public class PatchWithFocus extends TriangularPatch {
    public final PointF scaledCenterPt;
    public final PointF scaledPt1;
    public final PointF scaledPt2;
    public final boolean areScaledPtsEqual;
    public final LineByEquation lineBetweenScaledPts;
    public final LineByEquation lineBetweenSurroundPts;
    private final Focus focus;

    public PatchWithFocus(PointF centerPt, PointF surroundPt1, PointF surroundPt2,
                          Color surroundPt1Color, Color surroundPt2Color,
                          float focusScaleX, float focusScaleY) {
        super(centerPt, surroundPt1, surroundPt2, surroundPt1Color, surroundPt2Color);
        scaledCenterPt = centerPt;
        scaledPt1 = scale(centerPt, surroundPt1, focusScaleX, focusScaleY);
        scaledPt2 = scale(centerPt, surroundPt2, focusScaleX, focusScaleY);
        areScaledPtsEqual = MathUtils.isEqual(scaledPt1, scaledPt2, MathUtils.EPSILON);
        lineBetweenScaledPts = new LineByEquation(scaledPt1, scaledPt2);
        lineBetweenSurroundPts = lineBetweenSurroundPoints;
        focus = new Focus(centerPt, scaledPt1, scaledPt2);
    }

    private static PointF scale(PointF center, PointF pt, float sx, float sy) {
        return new PointF(center.getX() + (pt.getX() - center.getX()) * sx,
                center.getY() + (pt.getY() - center.getY()) * sy);
    }

    /**
     * True when (x, y) lies in the scaled triangle, where the centre colour is solid.
     */
    public boolean inFocusScale(float x, float y) {
        return focus.contains(x, y);
    }

    private static final class Focus extends PathGradientPatch {
        Focus(PointF center, PointF pt1, PointF pt2) {
            super(center, pt1, pt2, null, null);
        }
    }
}
