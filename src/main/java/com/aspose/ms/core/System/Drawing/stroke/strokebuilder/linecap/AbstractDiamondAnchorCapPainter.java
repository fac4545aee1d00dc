/*
 * Computes a diamond-shaped line cap centred on the end point and keeps its four corners for
 * subclasses. buildCap puts bottomPoint back toward start and topPoint forward past end, both one
 * half-diagonal from the centre. frontPoint and backPoint sit on either side at the same distance.
 * findIntersection then tests a segment from bottomPoint against stroke item check points, so
 * buildCap must run first.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItem;

import java.util.Iterator;

public abstract class AbstractDiamondAnchorCapPainter extends AbstractCapPainter
{
    protected PointF topPoint;
    protected PointF bottomPoint;
    protected PointF frontPoint;
    protected PointF backPoint;
    protected IntersectionInfo frontIntersection;
    protected IntersectionInfo backIntersection;

    protected AbstractDiamondAnchorCapPainter(
            float lineWidth,
            StrokeBuilder strokeBuilder,
            PointF startPoint,
            PointF secondPoint,
            PointF currentPoint,
            PointF prevCurrentPoint)
    {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
    }

    protected void buildCap(PointF start, PointF end)
    {
        // Sets the half-diagonal factor. Widths up to 1 use sqrt(4.5), about 2.121, times the
        // width, and wider lines use exactly the width. Width 1 gives a half-diagonal of about
        // 2.121, and width 2 gives 2.
        float K = lineWidth <= 1.0f ? (float)Math.sqrt(4.5) : 1.0f;

        // diamond
        float triangleHeightLen = lineWidth * K;

        // intersection point of the high of triangle and its base side
        float cathetusA1 = Math.abs(start.getY() - end.getY());
        float cathetusB1 = Math.abs(start.getX() - end.getX());
        // start must differ from end, because equal points give a zero hypotenuse and NaN corners.
        float hypotenuse1 = (float) Math.sqrt(cathetusB1 * cathetusB1 + cathetusA1 * cathetusA1);
        float sin = cathetusA1 / hypotenuse1;
        float cos = cathetusB1 / hypotenuse1;
        float hypotenuse2 = triangleHeightLen;
        float cathetusA2 = hypotenuse2 * sin;
        float cathetusB2 = hypotenuse2 * cos;
        float diamondCenterX = end.getX();
        float diamondCenterY = end.getY();
        // Bottom lies back toward start and top lies forward, away from it, each one half-diagonal
        // from the centre. Signs are chosen by comparing coordinates, since sin and cos are
        // non-negative. Example with lineWidth 2, start (0,0) and end (10,0): bottom (8, 0), top
        // (12, 0).
        float bottomX = start.getX() < end.getX() ? diamondCenterX - cathetusB2 : diamondCenterX + cathetusB2;
        float bottomY = start.getY() < end.getY() ? diamondCenterY - cathetusA2 : diamondCenterY + cathetusA2;
        float topX = start.getX() < end.getX() ? diamondCenterX + cathetusB2 : diamondCenterX - cathetusB2;
        float topY = start.getY() < end.getY() ? diamondCenterY + cathetusA2 : diamondCenterY - cathetusA2;
        // normal to the high of triangle
        PointF heightVector = new PointF(
                diamondCenterX - bottomX,
                diamondCenterY - bottomY);
        // Gives a vector perpendicular to centre minus bottom. The (0, 1) form avoids dividing by
        // a zero y component.
        PointF normalToHeight = heightVector.getY() == 0
                ? new PointF(-heightVector.getY() / heightVector.getX(), 1.0f)
                : new PointF(1.0f, -heightVector.getX() / heightVector.getY());
        // Scaled to the same half-diagonal as top and bottom, so all four corners are equally far
        // from the centre and the diamond is a square turned to the stroke direction. In the
        // example above this gives front (10, 2) and back (10, -2).
        normalToHeight = normalizeTo(normalToHeight, lineWidth * K);
        float absNormalX = Math.abs(normalToHeight.getX());
        float absNormalY = Math.abs(normalToHeight.getY());

        // front and back points of diamond
        if (heightVector.getX() > 0)
        {
            if (heightVector.getY() > 0)
            {
                frontPoint = new PointF(
                        diamondCenterX - absNormalX,
                        diamondCenterY + absNormalY);
                backPoint = new PointF(
                        diamondCenterX + absNormalX,
                        diamondCenterY - absNormalY);
            }
            else
            {
                frontPoint = new PointF(
                        diamondCenterX + absNormalX,
                        diamondCenterY + absNormalY);
                backPoint = new PointF(
                        diamondCenterX - absNormalX,
                        diamondCenterY - absNormalY);
            }
        }
        else
        {
            if (heightVector.getY() > 0)
            {
                frontPoint = new PointF(
                        diamondCenterX - absNormalX,
                        diamondCenterY - absNormalY);
                backPoint = new PointF(
                        diamondCenterX + absNormalX,
                        diamondCenterY + absNormalY);
            }
            else
            {
                frontPoint = new PointF(
                        diamondCenterX + absNormalX,
                        diamondCenterY - absNormalY);
                backPoint = new PointF(
                        diamondCenterX - absNormalX,
                        diamondCenterY + absNormalY);
            }
        }

        topPoint = new PointF(topX, topY);
        bottomPoint = new PointF(bottomX, bottomY);
    }

    /**
     * Tests the segment from bottomPoint to the given endPoint, so buildCap must run first to set
     * bottomPoint.
     */
    protected IntersectionInfo findIntersection(PointF endPoint, Iterator<StrokeItem> itemIterator)
    {
        return findIntersection(bottomPoint, endPoint, itemIterator);
    }
}
