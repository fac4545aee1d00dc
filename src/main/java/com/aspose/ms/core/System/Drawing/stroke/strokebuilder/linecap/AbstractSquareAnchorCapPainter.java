/*
 * Computes the four corners of a square anchor cap for subclasses to use. buildCap centers a
 * square whose side is 1.5 times the pen width on the end point, aligns it with the direction from
 * start to end, and stores the corners in the shared protected fields. findIntersection then
 * searches an item iterator against the square's edge on the start side, so buildCap must run
 * before it. The two intersection fields are declared here for subclasses to fill.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItem;

import java.util.Iterator;

public abstract class AbstractSquareAnchorCapPainter extends AbstractCapPainter
{
	/**
	 * Corners are named by side and depth: front and back lie on opposite sides of the line axis,
	 * bottom on the edge nearer the start point and top on the far edge.
	 */
	protected PointF frontBottomPoint;
	protected PointF frontTopPoint;
	protected PointF backBottomPoint;
	protected PointF backTopPoint;

	/**
	 * Result of the intersection search on the front item list; nothing in this class assigns it
	 * or backIntersection.
	 */
	protected AbstractCapPainter.IntersectionInfo frontIntersection;

	protected AbstractCapPainter.IntersectionInfo backIntersection;

	protected AbstractSquareAnchorCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	/**
	 * Builds the corner points of a square cap centered on the end point and aligned with the
	 * direction from the start point to the end point.
	 *
	 * @param start the preceding point of the content path that will be used for finding the vector
	 * @param end   center point of the line cap
	 */
	protected void buildCap(PointF start, PointF end)
	{
		// For example, lineWidth 4 gives a side of 6 and a half side of 3, the distance from the
		// center to each edge.
		float squareSideLen = 1.5f * lineWidth;
		float halfSquareSideLen = squareSideLen / 2;

		/**
		 * vector calculation
		 */
		float cathetusA1 = Math.abs(start.getY() - end.getY());
		// Only absolute legs are kept, so sin and cos are both non-negative; the direction's signs
		// are restored below by comparing start and end coordinates.
		float cathetusB1 = Math.abs(start.getX() - end.getX());
		float hypotenuse1 = (float) Math.sqrt(cathetusB1 * cathetusB1 + cathetusA1 * cathetusA1);

		float sin = cathetusA1 / hypotenuse1;
		float cos = cathetusB1 / hypotenuse1;

		/**
		 * normalizing vector to half square size
		 */
		float hypotenuse2 = halfSquareSideLen;
		// The unit direction scaled to the half side is the offset from the center to the middle
		// of the near and far edges.
		float cathetusA2 = hypotenuse2 * sin;
		float cathetusB2 = hypotenuse2 * cos;

		// center point
		float squareCenterX = end.getX();
		float squareCenterY = end.getY();

		// find "center" points

		// direct vector
		float bottomCenterX = start.getX() < end.getX() ? squareCenterX - cathetusB2 : squareCenterX + cathetusB2;
		// The bottom edge center moves back toward start and the top edge center away from it.
		// Example: start (0,0), end (10,0), half side 3 give sin 0 and cos 1, so the bottom center
		// is (7,0) and the top center (13,0); the y test is false but the y offset is 0.
		float bottomCenterY = start.getY() < end.getY() ? squareCenterY - cathetusA2 : squareCenterY + cathetusA2;
		float topCenterX = start.getX() < end.getX() ? squareCenterX + cathetusB2 : squareCenterX - cathetusB2;
		float topCenterY = start.getY() < end.getY() ? squareCenterY + cathetusA2 : squareCenterY - cathetusA2;

		// height vector
		PointF heightVector = new PointF(squareCenterX - bottomCenterX, squareCenterY - bottomCenterY);

		// heightVector runs from the bottom center to the end point, along the line with the half
		// side as length, (3,0) in the example. The perpendicular fixes one component to 1 and
		// solves the zero dot product for the other: a zero y gives (-0/3, 1), that is (0,1),
		// otherwise it is (1, -hx/hy).
		PointF normalToHeight;
		if (heightVector.getY() == 0)
		{
			normalToHeight = new PointF(-heightVector.getY() / heightVector.getX(), 1);
		}
		else
		{
			normalToHeight = new PointF(1, -heightVector.getX() / heightVector.getY());
		}

		// normalize
		normalToHeight = normalizeTo(normalToHeight, halfSquareSideLen);

		// Only the magnitudes of the normal are used; the signs are chosen below from the quadrant
		// of heightVector.
		float absNormalX = Math.abs(normalToHeight.getX());
		float absNormalY = Math.abs(normalToHeight.getY());
		// The signs keep the offset perpendicular to heightVector; when both height components are
		// positive, the x and y offsets get opposite signs. Front corners add the offset to the
		// bottom and top centers and back corners subtract it, so the two pairs sit on opposite
		// sides of the axis. The example, (3,0), takes the inner else branch.
		if (heightVector.getX() > 0)
		{
			if (heightVector.getY() > 0)
			{
				frontBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY + absNormalY);
				frontTopPoint = new PointF(topCenterX - absNormalX, topCenterY + absNormalY);

				backBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY - absNormalY);
				backTopPoint = new PointF(topCenterX + absNormalX, topCenterY - absNormalY);
			}
			else
			{
				frontBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY + absNormalY);
				frontTopPoint = new PointF(topCenterX + absNormalX, topCenterY + absNormalY);

				backBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY - absNormalY);
				backTopPoint = new PointF(topCenterX - absNormalX, topCenterY - absNormalY);
			}
		}
		else
		{
			if (heightVector.getY() > 0)
			{
				frontBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY - absNormalY);
				frontTopPoint = new PointF(topCenterX - absNormalX, topCenterY - absNormalY);

				backBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY + absNormalY);
				backTopPoint = new PointF(topCenterX + absNormalX, topCenterY + absNormalY);
			}
			else
			{
				frontBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY - absNormalY);
				frontTopPoint = new PointF(topCenterX + absNormalX, topCenterY - absNormalY);

				backBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY + absNormalY);
				backTopPoint = new PointF(topCenterX - absNormalX, topCenterY + absNormalY);
			}
		}
	}

	protected AbstractCapPainter.IntersectionInfo findIntersection(Iterator<StrokeItem> itemIterator)
	{
		// The bottom edge, the square's side across the line nearer the start, is the segment
		// searched; both bottom corners stay null until buildCap runs.
		return findIntersection(frontBottomPoint, backBottomPoint, itemIterator);
	}
}
