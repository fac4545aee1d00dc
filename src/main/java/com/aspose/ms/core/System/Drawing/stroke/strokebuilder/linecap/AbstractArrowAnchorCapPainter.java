/*
 * Computes the triangle of an arrow-shaped line cap and keeps its corners for subclasses. buildCap
 * places the apex at end and centres the base one triangle height back toward start, storing the
 * two base corners in triangleFrontPoint and triangleBackPoint. findIntersection then tests that
 * base against the polyline of stroke item check points. buildCap must run before
 * findIntersection, since the corners are null until then.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItem;

import java.util.Iterator;

public abstract class AbstractArrowAnchorCapPainter extends AbstractCapPainter
{
    protected PointF triangleTopPoint;
    protected PointF triangleFrontPoint;
    protected PointF triangleBackPoint;
    protected IntersectionInfo frontIntersection;
    protected IntersectionInfo backIntersection;

    protected AbstractArrowAnchorCapPainter(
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
     * start must differ from end, because equal points make the hypotenuse zero and every derived
     * coordinate NaN. Example with lineWidth 1, start (0,0) and end (10,0): side 2, height about
     * 1.732, base middle (8.268, 0), front corner (8.268, 1), back corner (8.268, -1).
     */
    protected void buildCap(PointF start, PointF end)
    {
        // triangle
        float triangleSideLen = 2 * lineWidth;
        // The height of an equilateral triangle is sqrt(3)/2 times its side, which here is sqrt(3)
        // * lineWidth.
        float triangleHeightLen = (float) Math.sqrt(3) * triangleSideLen / 2;

        // intersection point of the high of triangle and its base side
        float cathetusA1 = Math.abs(start.getY() - end.getY());
        float cathetusB1 = Math.abs(start.getX() - end.getX());
        float hypotenuse1 = (float) Math.sqrt(cathetusB1 * cathetusB1 + cathetusA1 * cathetusA1);
        // sin and cos come from absolute deltas, so both are non-negative. The direction signs are
        // restored below by comparing the start and end coordinates.
        float sin = cathetusA1 / hypotenuse1;
        float cos = cathetusB1 / hypotenuse1;
        float hypotenuse2 = triangleHeightLen;
        float cathetusA2 = hypotenuse2 * sin;
        float cathetusB2 = hypotenuse2 * cos;
        float triangleTopX = end.getX();
        float triangleTopY = end.getY();
        // Steps back from the apex toward start by the height. When a coordinate of start equals
        // the one of end, the matching offset is zero, so either branch gives the same value.
        float triangleBaseSideMiddleX = start.getX() < end.getX() ? triangleTopX - cathetusB2 : triangleTopX + cathetusB2;
        float triangleBaseSideMiddleY = start.getY() < end.getY() ? triangleTopY - cathetusA2 : triangleTopY + cathetusA2;

        // normal to the high of triangle
        PointF heightVector = new PointF(
                triangleTopX - triangleBaseSideMiddleX,
                triangleTopY - triangleBaseSideMiddleY);
        // (1, -hx/hy) is perpendicular to (hx, hy). When hy is 0 that form would divide by zero,
        // so the (0, 1) form is used instead.
        PointF normalToHeight = heightVector.getY() == 0
                ? new PointF(-heightVector.getY() / heightVector.getX(), 1.0f)
                : new PointF(1.0f, -heightVector.getX() / heightVector.getY());
        // Scaling the normal to lineWidth puts each base corner lineWidth away from the base
        // middle. The base is then 2 * lineWidth long, equal to the side, so the triangle is
        // equilateral.
        normalToHeight = normalizeTo(normalToHeight, lineWidth);
        float absNormalX = Math.abs(normalToHeight.getX());
        float absNormalY = Math.abs(normalToHeight.getY());

        // base corner and top points of triangle
        if (heightVector.getX() > 0)
        {
            if (heightVector.getY() > 0)
            {
                triangleFrontPoint = new PointF(
                        triangleBaseSideMiddleX - absNormalX,
                        triangleBaseSideMiddleY + absNormalY);
                triangleBackPoint = new PointF(
                        triangleBaseSideMiddleX + absNormalX,
                        triangleBaseSideMiddleY - absNormalY);
            }
            else
            {
                triangleFrontPoint = new PointF(
                        triangleBaseSideMiddleX + absNormalX,
                        triangleBaseSideMiddleY + absNormalY);
                triangleBackPoint = new PointF(
                        triangleBaseSideMiddleX - absNormalX,
                        triangleBaseSideMiddleY - absNormalY);
            }
        }
        else
        {
            if (heightVector.getY() > 0)
            {
                triangleFrontPoint = new PointF(
                        triangleBaseSideMiddleX - absNormalX,
                        triangleBaseSideMiddleY - absNormalY);
                triangleBackPoint = new PointF(
                        triangleBaseSideMiddleX + absNormalX,
                        triangleBaseSideMiddleY + absNormalY);
            }
            else
            {
                triangleFrontPoint = new PointF(
                        triangleBaseSideMiddleX + absNormalX,
                        triangleBaseSideMiddleY - absNormalY);
                triangleBackPoint = new PointF(
                        triangleBaseSideMiddleX - absNormalX,
                        triangleBaseSideMiddleY + absNormalY);
            }
        }

        triangleTopPoint = new PointF(triangleTopX, triangleTopY);
    }

    /**
     * Tests the triangle base, from the front corner to the back corner, against consecutive item
     * check points, so buildCap must have set both corners first.
     */
    protected IntersectionInfo findIntersection(Iterator<StrokeItem> itemIterator)
    {
        return findIntersection(triangleFrontPoint, triangleBackPoint, itemIterator);
    }
}
