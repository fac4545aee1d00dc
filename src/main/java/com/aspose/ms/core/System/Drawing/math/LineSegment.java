/*
 * Represents a segment between two points and classifies points against it using a cross product.
 * That classification is used to keep only those line intersections that lie on both segments.
 */
package com.aspose.ms.core.System.Drawing.math;

import com.aspose.ms.System.Drawing.PointF;

public class LineSegment {
    /**
     * Positions relative to the direction from start to end.
     */
    public enum Position {
        LEFT,
        RIGHT,
        BEHIND,
        BEYOND,
        BETWEEN
    }

    private PointF start;
    private PointF end;

    public LineSegment(PointF segmentStart, PointF segmentEnd) {
        start = segmentStart;
        end = segmentEnd;
    }

    public LineSegment(float sx, float sy, float ex, float ey) {
        start = new PointF(sx, sy);
        end = new PointF(ex, ey);
    }

    public PointF getStart() {
        return start;
    }

    public void setStart(PointF start) {
        this.start = start;
    }

    public PointF getEnd() {
        return end;
    }

    public void setEnd(PointF end) {
        this.end = end;
    }

    public Position getPosition(PointF pt) {
        return getPosition(pt, 0F);
    }

    public Position getPosition(PointF pt, float eps) {
        return position(start, end, pt, eps);
    }

    public boolean containsPt(PointF pt) {
        return containsPt(pt, 0F);
    }

    public boolean containsPt(PointF pt, float eps) {
        return getPosition(pt, eps) == Position.BETWEEN;
    }

    public PointF intersection(LineSegment segment) {
        return intersection(segment, 0);
    }

    public PointF intersection(LineSegment segment, float eps) {
        LineByEquation line1 = new LineByEquation(start, end);
        LineByEquation line2 = new LineByEquation(segment.start, segment.end);

        // The intersection of the infinite lines comes from LineByEquation. It is dropped when
        // null or when it does not lie between the endpoints of both segments.
        PointF pt = line1.intersection(line2, eps);
        if (null != pt
            && containsPt(pt, eps) && segment.containsPt(pt, eps)) {
            return pt;
        }

        return null;
    }

    public static Position position(PointF segmentStart, PointF segmentEnd, PointF pt) {
        return position(segmentStart, segmentEnd, pt, 0);
    }

    public static Position position(PointF segmentStart, PointF segmentEnd, PointF pt, double eps) {
        float ax = segmentEnd.getX() - segmentStart.getX();
        float ay = segmentEnd.getY() - segmentStart.getY();
        float bx = pt.getX() - segmentStart.getX();
        float by = pt.getY() - segmentStart.getY();
        // This is the cross product of the segment vector and the start-to-point vector, and its
        // sign gives the side, so eps bounds this product rather than a distance. For example,
        // start (0,0), end (10,0) and point (5,2) give 20, which is LEFT.
        double sa = ax * by - bx * ay;
        if (Math.abs(sa) <= eps) {
            // For a collinear point, an opposite sign on either axis puts it before the start, so
            // (-3,0) gives -30 and BEHIND. Otherwise the point is BEYOND when its vector is longer
            // than the segment, as with (12,0), and BETWEEN in all other cases, including both
            // endpoints.
            if (ax * bx < 0 || ay * by < 0) {
                return Position.BEHIND;
            } else {
                if (MathUtils.lengthOfVector(ax, ay) < MathUtils.lengthOfVector(bx, by)) {
                    return Position.BEYOND;
                } else {
                    return Position.BETWEEN;
                }
            }
        } else {
            if (sa > 0) {
                return Position.LEFT;
            } else {
                return Position.RIGHT;
            }
        }
    }
}
