package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * Computes the exact bounds of a cubic Bezier curve (end points plus the curve's extrema).
 */
public class PathBuilder {
    public Rect build(PathGeometry geometry) {
        PathPoint p0 = geometry.getStartPoint();
        PathPoint p1 = geometry.getControlPoint1();
        PathPoint p2 = geometry.getControlPoint2();
        PathPoint p3 = geometry.getEndPoint();
        double[] xs = extent(p0.getX(), p1.getX(), p2.getX(), p3.getX());
        double[] ys = extent(p0.getY(), p1.getY(), p2.getY(), p3.getY());
        return Rect.fromLTRB((float) xs[0], (float) ys[0], (float) xs[1], (float) ys[1]);
    }

    // Min and max of one coordinate over t in [0, 1]: the ends and the roots of the derivative.
    private static double[] extent(double a, double b, double c, double d) {
        double min = Math.min(a, d);
        double max = Math.max(a, d);
        // B'(t)/3 = qa t^2 + qb t + qc.
        double qa = -a + 3 * b - 3 * c + d;
        double qb = 2 * (a - 2 * b + c);
        double qc = b - a;
        double[] roots;
        if (Math.abs(qa) < 1e-12) {
            roots = Math.abs(qb) < 1e-12 ? new double[0] : new double[] { -qc / qb };
        } else {
            double disc = qb * qb - 4 * qa * qc;
            if (disc < 0) {
                roots = new double[0];
            } else {
                double s = Math.sqrt(disc);
                roots = new double[] { (-qb + s) / (2 * qa), (-qb - s) / (2 * qa) };
            }
        }
        for (double t : roots) {
            if (t > 0 && t < 1) {
                double u = 1 - t;
                double v = u * u * u * a + 3 * u * u * t * b + 3 * u * t * t * c + t * t * t * d;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return new double[] { min, max };
    }
}
