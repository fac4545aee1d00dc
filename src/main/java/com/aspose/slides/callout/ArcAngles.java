package com.aspose.slides.callout;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * An arc of the ellipse inscribed in bounds, from startAngle through sweepAngle degrees (GDI
 * convention: angles measured on the ellipse itself, positive sweeps clockwise with y down).
 * Without angles it is the whole ellipse.
 */
public class ArcAngles extends Element {
    private final Rect bounds = new Rect();
    private final double startAngle;
    private final double sweepAngle;

    public ArcAngles(Rect bounds) {
        this(bounds, 0.0d, 360.0d);
    }

    public ArcAngles(Rect bounds, double startAngle, double sweepAngle) {
        bounds.copyTo(this.bounds);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitAdjustment(this);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public double getStartAngle() {
        return this.startAngle;
    }

    public double getSweepAngle() {
        return this.sweepAngle;
    }

    public PathPoint getStart() {
        return pointAt(this.startAngle);
    }

    public PathPoint getEnd() {
        return pointAt(this.startAngle + this.sweepAngle);
    }

    /**
     * The arc as cubic Bezier curves, as the drawing path's addArc sets them out: the start point,
     * then two control points and the end point a curve.
     */
    public PathPoint[] getBezierPoints() {
        GraphicsPath path = new GraphicsPath();
        path.addArc(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(),
                (float) this.startAngle, (float) this.sweepAngle);
        PointF[] points = path.getPathPoints();
        PathPoint[] result = new PathPoint[points.length];
        for (int i = 0; i < points.length; i++)
            result[i] = new PathPoint(points[i].getX(), points[i].getY());
        return result;
    }

    // The point where the ray from the centre at the given angle meets the ellipse.
    private PathPoint pointAt(double degrees) {
        double rx = this.bounds.getWidth() / 2.0d;
        double ry = this.bounds.getHeight() / 2.0d;
        double cx = this.bounds.getX() + rx;
        double cy = this.bounds.getY() + ry;
        double angle = Math.toRadians(degrees);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double denominator = Math.sqrt(ry * cos * ry * cos + rx * sin * rx * sin);
        double radius = denominator == 0.0d ? 0.0d : rx * ry / denominator;
        return new PathPoint((float) (cx + radius * cos), (float) (cy + radius * sin));
    }
}
