/*
 * Builds a round line cap: a circle of radius lineWidth centred on the end point. buildCap stores
 * the centre and the topmost point. paintCap draws the circle into the builder's front path as
 * four cubic Bezier arcs starting at that top point. findIntersection finds where the lines
 * through consecutive stroke item check points meet the circle. buildCap must run before the other
 * two, which read the stored points.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItem;

import java.util.Iterator;

public abstract class AbstractRoundAnchorCapPainter extends AbstractCapPainter
{
    protected PointF circleTopPoint;
    protected PointF circleCenterPoint;
    protected IntersectionInfo frontIntersection;
    protected IntersectionInfo backIntersection;

    protected AbstractRoundAnchorCapPainter(
            float lineWidth,
            StrokeBuilder strokeBuilder,
            PointF startPoint,
            PointF secondPoint,
            PointF currentPoint,
            PointF prevCurrentPoint)
    {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
    }

    /**
     * Only end is read: the centre is end and the top point is one radius lower in y, so the
     * circle does not depend on the stroke direction.
     */
    protected void buildCap(PointF start, PointF end)
    {
        float radius = lineWidth;

        // center and top points of circle
        float circleCenterX = end.getX();
        float circleCenterY = end.getY();
        float bottomCenterX = circleCenterX;
        float bottomCenterY = circleCenterY - radius;

        circleCenterPoint = new PointF(circleCenterX, circleCenterY);
        circleTopPoint = new PointF(bottomCenterX, bottomCenterY);
    }

    public void paintCap()
    {
        // kappa, 4(sqrt(2) - 1)/3, is the usual control-point distance, as a fraction of the
        // radius, that makes one cubic Bezier closely match a quarter circle.
        final float kappa = 0.5522848f;
        float r = lineWidth;
        float s = r * kappa;
        // Starting from the top point (x, y), the centre is (x, y + r). The four arcs pass through
        // (x + r, y + r), (x, y + 2r) and (x - r, y + r), then return to (x, y). Each call's first
        // pair equals the end point of the call before.
        float x = circleTopPoint.getX();
        float y = circleTopPoint.getY();

        strokeBuilder.addFrontMoveTo(x, y);
        strokeBuilder.addFrontCubicTo(x, y,
                x + s, y,
                x + r, y + r - s,
                x + r, y + r);
        strokeBuilder.addFrontCubicTo(x + r, y + r,
                x + r, y + r + s,
                x + s, y + 2 * r,
                x, y + 2 * r);
        strokeBuilder.addFrontCubicTo(x, y + 2 * r,
                x - s, y + 2 * r,
                x - r, y + r + s,
                x - r, y + r);
        strokeBuilder.addFrontCubicTo(x - r, y + r,
                x - r, y + r - s,
                x - s, y,
                x, y);
    }

    /**
     * Pairs each check point with the one read before it and tests the line through them against
     * the circle. The count follows the base class rule and leaves out the item that closed the
     * hit.
     */
    protected IntersectionInfo findIntersection(Iterator<StrokeItem> itemIterator)
    {
        PointF intersectedPoint = null;
        int iterations = 0;
        PointF lastPoint = null;
        while (intersectedPoint == null && itemIterator.hasNext())
        {
            iterations++;
            StrokeItem strokeItem = itemIterator.next();
            PointF checkPoint = strokeItem.getCheckPoint();
            if (lastPoint != null)
            {
                PointF[] intersectedPoints = getCircleLineIntersectionPoint(
                        lastPoint, checkPoint, circleCenterPoint, lineWidth);
                if (intersectedPoints.length > 0)
                {
                    // Takes the last returned point, which is the one furthest along from
                    // lastPoint toward checkPoint.
                    intersectedPoint = intersectedPoints[ intersectedPoints.length - 1 ];
                    // NaN appears when lastPoint equals checkPoint, because the solver then
                    // divides by a zero length. A NaN X coordinate is treated as no hit.
                    if (Float.isNaN(intersectedPoint.getX()) || Float.isNaN(intersectedPoint.getX()))
                    {
                        intersectedPoint = null;
                    }
                }
            }
            lastPoint = checkPoint;
        }
        return new IntersectionInfo(
                intersectedPoint,
                intersectedPoint == null
                        ? iterations
                        : iterations - 1);
    }

    /**
     * Solves |A + t*(B - A) - center| = radius for t over the whole line through A and B. It
     * returns zero, one or two points in order of increasing t.
     */
    private static PointF[] getCircleLineIntersectionPoint(PointF pointA,
                                                           PointF pointB,
                                                           PointF center,
                                                           float radius) {

        float baX = pointB.getX() - pointA.getX();
        float baY = pointB.getY() - pointA.getY();
        float caX = center.getX() - pointA.getX();
        float caY = center.getY() - pointA.getY();

        float a = baX * baX + baY * baY;
        float bBy2 = baX * caX + baY * caY;
        // Expanding the equation gives a*t^2 - 2*bBy2*t + c = 0. Dividing by a, t = pBy2 ±
        // sqrt(pBy2^2 - q).
        float c = caX * caX + caY * caY - radius * radius;

        float pBy2 = bBy2 / a;
        float q = c / a;

        float disc = pBy2 * pBy2 - q;
        // A negative discriminant means the line misses the circle.
        if (disc < 0) {
            return new  PointF[] {};
        }
        // if disc == 0 ... dealt with later
        float tmpSqrt = (float) Math.sqrt(disc);
        float abScalingFactor1 = -pBy2 + tmpSqrt;
        float abScalingFactor2 = -pBy2 - tmpSqrt;

        // Subtracting the negated factor places p1 at t = pBy2 - sqrt(disc) and p2 at t = pBy2 +
        // sqrt(disc). Example: centre (0,0), radius 1, A (-2,0) and B (2,0) give pBy2 0.5, disc
        // 0.0625, then points (-1, 0) and (1, 0).
        PointF p1 = new PointF(pointA.getX() - baX * abScalingFactor1,
                pointA.getY() - baY * abScalingFactor1);
        // For a tangent line both roots coincide, so a single point is returned.
        if (disc == 0) { // abScalingFactor1 == abScalingFactor2
            return new PointF[] { p1 };
        }
        PointF p2 = new PointF(pointA.getX() - baX * abScalingFactor2,
                pointA.getY() - baY * abScalingFactor2);
        return new PointF[] { p1, p2 };
    }
}
