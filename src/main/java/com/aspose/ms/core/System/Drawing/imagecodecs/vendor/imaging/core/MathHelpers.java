/*
 * Static geometry helpers for the imaging core that round a size up to a multiple of four and
 * measure distances. They also convert between degrees and radians, build rectangles, centers and
 * bounding boxes from points or rectangles, and find points on an ellipse inside an axis-aligned
 * or tilted rectangle. The class has no fields, so no state is shared between calls. The
 * tilted-rectangle point calculation combines distance, getCenter, degreesToRadians and the
 * private angle helper. Array methods throw ArgumentNullException for a null array and return the
 * type's empty value for an empty one.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class MathHelpers
{
	/** 
	 Ensures the word boundary.
	 
	 @param value Value that might need to fit to the word boundary.
	 @return Original value if value points to word boundary or new value that points to word boundary.
	*/
	public static long ensureWordBoundary(long value)
	{
		long returnValue = value;
		// The value is taken as unsigned 32-bit and p is the distance to the next multiple of
		// four, with 4 meaning already aligned: 10 gives 10 % 4 = 2 and p = 2, while 8 gives p =
		// 4.
		long p = 4 - Operators.castToUInt32(Operators.castToUInt32(value, 10) % 4L, 10);
		// Only a nonzero remainder moves the value, so 10 becomes 12 and 8 is returned unchanged.
		if (Operators.castToUInt32(p, 10) != 4)
			returnValue = Operators.castToUInt32(Operators.castToUInt32(returnValue, 10) + Operators.castToUInt32(p, 10), 10);

		return returnValue;
	}

	public static double distance(PointF point, PointF point2)
	{
		// Euclidean distance, for example (0,0) to (3,4) gives sqrt(9 + 16) = 5.
		return msMath.sqrt(msMath.pow(point.getX() - point2.getX(), 2.0) + msMath.pow(point.getY() - point2.getY(), 2.0));
	}

	public static double degreesToRadians(double angle)
	{
		// The constant is pi, so 180 degrees gives pi and 90 gives pi / 2.
		return (3.1415926535897931 / 180.0) * angle;
	}

	public static double radiansToDegrees(double angle)
	{
		return angle * (180.0 / 3.1415926535897931);
	}

	public static RectangleF rectangleFromPoints(PointF point1, PointF point2)
	{
		// Taking min and max means any two opposite corners, in any order, give the same
		// rectangle: (5,1) and (2,4) give left 2, top 1, right 5, bottom 4.
		float left = msMath.min(point1.getX(), point2.getX());
		float top = msMath.min(point1.getY(), point2.getY());
		float right = msMath.max(point1.getX(), point2.getX());
		float bottom = msMath.max(point1.getY(), point2.getY());
		return RectangleF.fromLeftTopRightBottom(left, top, right, bottom);
	}

	public static Rectangle rectangleFromPoints(Point point1, Point point2)
	{
		int left = msMath.min(point1.getX(), point2.getX());
		int top = msMath.min(point1.getY(), point2.getY());
		int right = msMath.max(point1.getX(), point2.getX());
		int bottom = msMath.max(point1.getY(), point2.getY());
		return Rectangle.fromLeftTopRightBottom(left, top, right, bottom);
	}

	public static Point getCenter(Point one, Point two)
	{
		// Integer division truncates, so (1,1) and (4,4) give (2,2), not (2.5,2.5).
		return new Point((one.getX() + two.getX()) / 2, (one.getY() + two.getY()) / 2);
	}

	public static PointF getCenter(PointF one, PointF two)
	{
		return new PointF((one.getX() + two.getX()) / 2, (one.getY() + two.getY()) / 2);
	}

	public static Point getCenter(Rectangle rectangle)
	{
		// The midpoint of the opposite edges, truncated like the point version above.
		return new Point((rectangle.getLeft() + rectangle.getRight()) / 2, (rectangle.getTop() + rectangle.getBottom()) / 2);
	}

	public static PointF getCenter(RectangleF rectangle)
	{
		return new PointF((rectangle.getLeft() + rectangle.getRight()) / 2, (rectangle.getTop() + rectangle.getBottom()) / 2);
	}

	public static PointF getCenter(PointF[] points)
	{
		if (points == null)
		{
			throw new ArgumentNullException("points");
		}

		// An empty array leaves this empty value as the result.
		PointF result = PointF.getEmpty();
		if (points.length > 0)
		{
			float x = 0;
			float y = 0;
			for (PointF pt : points)
			{
				x += pt.getX();
				y += pt.getY();
			}

			// The centroid is the plain average of the coordinates: (0,0), (2,0) and (4,6) give
			// (2,2).
			x /= points.length;
			y /= points.length;
			result = new PointF(x, y);
		}

		return result;
	}

	public static Rectangle getBounds(Point[] points)
	{
		if (points == null)
		{
			throw new ArgumentNullException("points");
		}

		Rectangle result = Rectangle.getEmpty();
		if (points.length > 0)
		{
			// These start values let the first point set all four extremes.
			int min_x = Integer.MAX_VALUE;
			int max_x = Integer.MIN_VALUE;
			int min_y = Integer.MAX_VALUE;
			int max_y = Integer.MIN_VALUE;
			for (Point pt : points)
			{
				if (pt.getX() < min_x)
				{
					min_x = pt.getX();
				}

				if (pt.getX() > max_x)
				{
					max_x = pt.getX();
				}

				if (pt.getY() > max_y)
				{
					max_y = pt.getY();
				}

				if (pt.getY() < min_y)
				{
					min_y = pt.getY();
				}
			}

			// A single point gives a zero-size rectangle located at that point.
			result = Rectangle.fromLeftTopRightBottom(min_x, min_y, max_x, max_y);
		}

		return result;
	}

	public static RectangleF getBounds(PointF[] points)
	{
		if (points == null)
		{
			throw new ArgumentNullException("points");
		}

		RectangleF result = RectangleF.getEmpty();
		if (points.length > 0)
		{
			float min_x = Float.MAX_VALUE;
			// The negative of Float.MAX_VALUE is used, because Float.MIN_VALUE is the smallest
			// positive float and would be wrong for negative coordinates.
			float max_x = -Float.MAX_VALUE;
			float min_y = Float.MAX_VALUE;
			float max_y = -Float.MAX_VALUE;
			for (PointF pt : points)
			{
				if (pt.getX() < min_x)
				{
					min_x = pt.getX();
				}

				if (pt.getX() > max_x)
				{
					max_x = pt.getX();
				}

				if (pt.getY() > max_y)
				{
					max_y = pt.getY();
				}

				if (pt.getY() < min_y)
				{
					min_y = pt.getY();
				}
			}

			result = RectangleF.fromLeftTopRightBottom(min_x, min_y, max_x, max_y);
		}

		return result;
	}

	public static RectangleF getBounds(RectangleF[] rectangles)
	{
		if (rectangles == null)
		{
			throw new ArgumentNullException("rectangles");
		}

		// Empty entries are skipped. The first non-empty entry is copied in and later ones are
		// merged by union. If the array is empty or every entry is empty, the result stays empty.
		RectangleF boundingRectangle = RectangleF.getEmpty().Clone();
		for (RectangleF rect : rectangles)
		{
			if (!rect.isEmpty())
			{
				if (boundingRectangle.isEmpty())
				{
					rect.CloneTo(boundingRectangle);
				}
				else
				{
					RectangleF.union(rect.Clone(), boundingRectangle.Clone()).CloneTo(boundingRectangle);
				}
			}
		}

		return boundingRectangle;
	}

	public static PointF getPointByAngleInDegrees(RectangleF rectangle, double angleInDegrees)
	{
		// Half the width and height are the ellipse's semi-axes. For a rectangle at (0,0) of size
		// 4 by 2, angle 0 gives (4,1) and 90 gives (2,2), because sine adds to y.
		double radiusX = ((double)rectangle.getWidth()) / 2;
		double radiusY = ((double)rectangle.getHeight()) / 2;
		double radians = degreesToRadians(angleInDegrees);
		return new PointF(Operators.castToFloat(radiusX * msMath.cos(radians), 14) + rectangle.getLeft() + rectangle.getWidth() / 2, Operators.castToFloat(radiusY * msMath.sin(radians), 14) + rectangle.getTop() + rectangle.getHeight() / 2);
	}

	public static double getAngleInRadians(PointF leftTopPoint, PointF rightTopPoint, PointF leftBottomPoint)
	{
		double angle = 0.0;
		// If the left-top corner lies strictly left of the right-top corner at the same y, the
		// rectangle counts as unrotated and the angle stays 0.
		if (!(leftTopPoint.getX() < rightTopPoint.getX()) || leftTopPoint.getY() != rightTopPoint.getY())
		{
			// rectangle is not parallel to the axes
			double width = MathHelpers.distance(leftTopPoint.Clone(), rightTopPoint.Clone());
			double height = MathHelpers.distance(leftTopPoint.Clone(), leftBottomPoint.Clone());
			// A zero width or height also leaves the angle at 0, which prevents dividing by zero
			// below.
			if (width > 0 && height > 0)
			{
				double oppositeCatet = rightTopPoint.getY() - leftTopPoint.getY();
				double hypotenuse = width;
				// asin returns values from -pi/2 to pi/2. For example, left-top (0,0) and
				// right-top (3,4) give width 5 and asin(4/5).
				angle = msMath.asin(oppositeCatet / hypotenuse);
				if (rightTopPoint.getX() < leftTopPoint.getX())
				{
					// When the top edge points left, the angle is mirrored into the other half:
					// left-top (0,0) and right-top (-5,0) give asin(0) = 0, and then pi.
					angle = Math.PI - angle;
				}
			}
		}

		return angle;
	}

	/**
	 Gets the point on the ellipse inscribed in the rectangle that corresponds to the specified angle
	 
	 @param leftTopPoint Top left angle of a rectangle. 
	 @param rightTopPoint Top right angle of a rectangle.
	 @param leftBottomPoint Left bottom angle of a rectangle.
	 @param angle Angle measured in degrees, relative to the rectangle's own inclination.
	 @return Point that corresponds to the specified angle.
	*/
	public static PointF getPointByAngleInDegrees(PointF leftTopPoint, PointF rightTopPoint, PointF leftBottomPoint, double angle)
	{
		// Both widths are the lengths of the two edges that meet at the left-top corner.
		double width = MathHelpers.distance(leftTopPoint.Clone(), rightTopPoint.Clone());
		double height = MathHelpers.distance(leftTopPoint.Clone(), leftBottomPoint.Clone());
		double a = width / 2;
		double b = height / 2;
		// The private overload reuses the width and height measured here rather than computing the
		// distances again.
		double angleOfInclinationInRadians = getAngleInRadians(leftTopPoint.Clone(), rightTopPoint.Clone(), width, height);
		double angleInRadians = degreesToRadians(angle) + angleOfInclinationInRadians;
		// The center is the midpoint of the diagonal from left-bottom to right-top.
		PointF center = MathHelpers.getCenter(leftBottomPoint.Clone(), rightTopPoint.Clone()).Clone();
		// The semi-axis a scales the cosine and b scales the sine, with the inclination added to
		// the parameter angle, and the result is shifted to the center.
		return new PointF(Operators.castToFloat(a * msMath.cos(angleInRadians) + center.getX(), 14), Operators.castToFloat(b * msMath.sin(angleInRadians) + center.getY(), 14));
	}

	/**
	 * This applies the same angle rules as the public overload, but takes a precomputed width and
	 * height.
	 */
	private static double getAngleInRadians(PointF leftTopPoint, PointF rightTopPoint, double width, double height)
	{
		double angle = 0.0;
		if (!(leftTopPoint.getX() < rightTopPoint.getX()) || leftTopPoint.getY() != rightTopPoint.getY())
		{
			// rectangle is not parallel to the axes
			if (width > 0 && height > 0)
			{
				double oppositeCatet = rightTopPoint.getY() - leftTopPoint.getY();
				double hypotenuse = width;
				angle = msMath.asin(oppositeCatet / hypotenuse);
				if (rightTopPoint.getX() < leftTopPoint.getX())
				{
					angle = Math.PI - angle;
				}
			}
		}

		return angle;
	}
}
