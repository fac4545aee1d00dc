package com.aspose.ms.core.System.Drawing.math;

import com.aspose.ms.System.Drawing.PointF;

/**
 * A straight line in the form a*x + b*y + c = 0. A vertical line has b == 0, a horizontal line
 * a == 0.
 */
public class LineByEquation {
    public float a;
    public float b;
    public float c;

    private LineByEquation(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * The line through two points; for equal points all coefficients are 0.
     */
    public LineByEquation(PointF pt1, PointF pt2) {
        this(pt2.getY() - pt1.getY(), pt1.getX() - pt2.getX(), 0);
        c = -(a * pt1.getX() + b * pt1.getY());
    }

    /**
     * The line parallel to line through pt.
     */
    public static LineByEquation createParallel(LineByEquation line, PointF pt) {
        return new LineByEquation(line.a, line.b, -(line.a * pt.getX() + line.b * pt.getY()));
    }

    public boolean isVertical() {
        return b == 0;
    }

    public boolean isHorizontal() {
        return a == 0;
    }

    /**
     * y of the point at x; the line must not be vertical.
     */
    public float calcYByX(float x) {
        return -(a * x + c) / b;
    }

    public PointF intersection(LineByEquation line) {
        return intersection(line, 0);
    }

    /**
     * The crossing point, or null when the lines are parallel (determinant within eps of 0).
     */
    public PointF intersection(LineByEquation line, float eps) {
        double det = (double) a * line.b - (double) line.a * b;
        if (Math.abs(det) <= eps) {
            return null;
        }
        double x = ((double) b * line.c - (double) line.b * c) / det;
        double y = ((double) line.a * c - (double) a * line.c) / det;
        return new PointF((float) x, (float) y);
    }
}
