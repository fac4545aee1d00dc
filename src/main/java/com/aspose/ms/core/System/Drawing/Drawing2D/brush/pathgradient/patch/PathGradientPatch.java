package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;

/**
 * One slice of a path gradient: the triangle from the centre point to one edge of the path
 * (surroundPt1 to surroundPt2), with the surround colours of the edge's end points.
 */
public abstract class PathGradientPatch {
    public final PointF centerPt;
    public final PointF surroundPt1;
    public final PointF surroundPt2;
    public final Color surroundPt1Color;
    public final Color surroundPt2Color;

    // barycentric terms of the triangle, relative to surroundPt2
    private final double y23;
    private final double x32;
    private final double y31;
    private final double x13;
    private final double det;
    private final double minX;
    private final double minY;
    private final double maxX;
    private final double maxY;

    protected PathGradientPatch(PointF centerPt, PointF surroundPt1, PointF surroundPt2,
                                Color surroundPt1Color, Color surroundPt2Color) {
        this.centerPt = centerPt;
        this.surroundPt1 = surroundPt1;
        this.surroundPt2 = surroundPt2;
        this.surroundPt1Color = surroundPt1Color;
        this.surroundPt2Color = surroundPt2Color;

        y23 = surroundPt1.getY() - surroundPt2.getY();
        x32 = surroundPt2.getX() - surroundPt1.getX();
        y31 = surroundPt2.getY() - centerPt.getY();
        x13 = centerPt.getX() - surroundPt2.getX();
        det = y23 * (centerPt.getX() - surroundPt2.getX()) + x32 * (centerPt.getY() - surroundPt2.getY());
        minX = Math.min(centerPt.getX(), Math.min(surroundPt1.getX(), surroundPt2.getX()));
        minY = Math.min(centerPt.getY(), Math.min(surroundPt1.getY(), surroundPt2.getY()));
        maxX = Math.max(centerPt.getX(), Math.max(surroundPt1.getX(), surroundPt2.getX()));
        maxY = Math.max(centerPt.getY(), Math.max(surroundPt1.getY(), surroundPt2.getY()));
    }

    /**
     * True when (x, y) lies in the triangle, edges included; a degenerate triangle holds no point.
     */
    public boolean contains(double x, double y) {
        if (det == 0 || x < minX || x > maxX || y < minY || y > maxY) {
            return false;
        }
        double dx = x - surroundPt2.getX();
        double dy = y - surroundPt2.getY();
        double l1 = (y23 * dx + x32 * dy) / det;
        double l2 = (y31 * dx + x13 * dy) / det;
        double l3 = 1 - l1 - l2;
        final double eps = -1e-9;
        return l1 >= eps && l2 >= eps && l3 >= eps;
    }
}
