/*
 * Stateless static helpers for plane geometry on integer and float points and rectangles:
 * distances, degree and radian conversion, midpoints and centres, bounding boxes, rectangle
 * unions, and points on ellipses and arcs. Some helpers build on others: getTransformedBounds
 * feeds getBoundsF, getAngle measures with distance, and pointOnEllipse and getPointOnArc convert
 * through toRadians. Those two take angles in degrees, while getAngle returns radians.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.msMath;

/**
 * Includes helper methods for geometric relations
 */
public class GeometryUtils {
	/**
	 * Returns the distance between the specified PointF objects.
	 *
	 * @params pt1 The first PointF object.
	 *
	 * @params pt2 The second PointF object.
	 *
	 * @returns The distance between the specified PointF objects.
	 */
	public static double distance(PointF pt1, PointF pt2) {
		// Squares the coordinate differences, so argument order does not matter; (0,0) to (3,4)
		// gives 5.
		return msMath.sqrt(msMath.pow(pt1.getX() - pt2.getX(), 2.0) + msMath.pow(pt1.getY() - pt2.getY(), 2.0));
	}

	/**
	 * Converts degrees to radians.
	 *
	 * @params degrees degrees.
	 *
	 * @returns radians.
	 */
	public static double toRadians(double degrees) {
		return 0.017453292519943295 * degrees;
	}

	/**
	 * Converts radians to degrees.
	 *
	 * @params radians radians.
	 *
	 * @returns degrees.
	 */
	public static double toDegrees(double radians) {
		return 57.29577951308232 * radians;
	}

	public static RectangleF getBoundingRectangleF(PointF pt1, PointF pt2) {
		// Orders the two corners per axis, so any pair of opposite corners works; (5,1) and (2,4)
		// give left 2, top 1, right 5, bottom 4.
		return RectangleF.fromLTRB(msMath.min(pt1.getX(), pt2.getX()), msMath.min(pt1.getY(), pt2.getY()), msMath.max(pt1.getX(), pt2.getX()), msMath.max(pt1.getY(), pt2.getY()));
	}

	public static Rectangle getBoundingRectangle(Point pt1, Point pt2) {
		return Rectangle.fromLeftTopRightBottom(msMath.min(pt1.getX(), pt2.getX()), msMath.min(pt1.getY(), pt2.getY()), msMath.max(pt1.getX(), pt2.getX()), msMath.max(pt1.getY(), pt2.getY()));
	}

	public static Point midPoint(Point pt1, Point pt2) {
		// Integer division truncates toward zero, so x values 1 and 2 give 1, and -1 and -2 give
		// -1.
		return new Point((pt1.getX() + pt2.getX()) / 2, (pt1.getY() + pt2.getY()) / 2);
	}

	public static PointF midPointF(PointF pt1, PointF pt2) {
		return new PointF((pt1.getX() + pt2.getX()) / 2f, (pt1.getY() + pt2.getY()) / 2f);
	}

	public static Point getCenter(Rectangle rect) {
		return new Point((rect.getLeft() + rect.getRight()) / 2, (rect.getTop() + rect.getBottom()) / 2);
	}

	public static PointF getCenterF(RectangleF rect) {
		return new PointF((rect.getLeft() + rect.getRight()) / 2f, (rect.getTop() + rect.getBottom()) / 2f);
	}

	public static PointF getCentroid(PointF[] points) {
		if (points == null) throw new ArgumentNullException("points");
		if (Array.wrap((Object) points).getLength() > 0) {
			float sx = 0;
			float sy = 0;

			for (PointF point : points) {
				sx += point.getX();
				sy += point.getY();
			}

			// Plain average of the vertices, accumulated in float; (0,0), (4,0), (4,2) give (8/3,
			// 2/3).
			return new PointF(sx / Array.wrap((Object) points).getLength(), sy / Array.wrap((Object) points).getLength());
		} else
			return PointF.getEmpty();
	}

	public static Rectangle getBounds(Point[] points) {
		if (points == null) throw new ArgumentNullException("points");

		if (Array.wrap((Object) points).getLength() == 0) return Rectangle.getEmpty();

		// Any real point beats these starting values, so a single point gives a zero-size
		// rectangle; (3,1) and (-2,5) give left -2, top 1, right 3, bottom 5.
		int minx = Integer.MAX_VALUE;
		int maxx = Integer.MIN_VALUE;
		int miny = Integer.MAX_VALUE;
		int maxy = Integer.MIN_VALUE;

		for (Point point : points) {
			if (point.getX() < minx) minx = point.getX();
			if (point.getX() > maxx) maxx = point.getX();
			if (point.getY() > maxy) maxy = point.getY();
			if (point.getY() < miny) miny = point.getY();
		}

		return Rectangle.fromLeftTopRightBottom(minx, miny, maxx, maxy);
	}

	public static RectangleF getTransformedBounds(PointF[] points, Matrix matrix) {
		if (matrix == null) throw new ArgumentNullException("matrix");
		// Bounds are taken from the points after transformPoints has been applied to the array
		// passed in.
		matrix.transformPoints(points);
		return getBoundsF(points);
	}

	public static RectangleF getBoundsF(PointF[] points) {
		if (points == null) throw new ArgumentNullException("points");

		if (Array.wrap((Object) points).getLength() == 0) return RectangleF.getEmpty();

		float minx = Float.MAX_VALUE;
		// Float.MIN_VALUE is the smallest positive float, so the negated maximum is the low start
		// that lets negative coordinates register.
		float maxx = -Float.MAX_VALUE;
		float miny = Float.MAX_VALUE;
		float maxy = -Float.MAX_VALUE;

		for (PointF point : points) {
			if (point.getX() < minx) minx = point.getX();
			if (point.getX() > maxx) maxx = point.getX();
			if (point.getY() > maxy) maxy = point.getY();
			if (point.getY() < miny) miny = point.getY();
		}

		return RectangleF.fromLTRB(minx, miny, maxx, maxy);
	}

	public static RectangleF unionRectangles(RectangleF[] rectangles) {
		if (rectangles == null) throw new ArgumentNullException("rectangles");
		RectangleF result = RectangleF.getEmpty().Clone();
		// Empty rectangles are skipped; the first non-empty one seeds result and later ones are
		// unioned in, so empty or all-empty input returns the empty rectangle.
		for (RectangleF r : rectangles) {
			if (r.isEmpty()) continue;
			if (result.isEmpty()) r.CloneTo(result);
			else
				RectangleF.union(r.Clone(), result.Clone()).CloneTo(result);
		}
		return result;
	}

	public static PointF pointOnEllipse(RectangleF bounding, double angle) {
		double h_axis = bounding.getWidth() / 2.0d;
		double v_axis = bounding.getHeight() / 2.0d;

		// Make into radians
		angle = toRadians(angle);

		// Adds the semi-axis projections to the box centre; for a box at (0,0) sized 10 by 4,
		// angle 0 gives (10,2) and angle 90 gives about (5,4).
		PointF pt = new PointF((float) (h_axis * msMath.cos(angle)) + bounding.getLeft() + bounding.getWidth() / 2.0f, (float) (v_axis * msMath.sin(angle)) + bounding.getTop() + bounding.getHeight() / 2.0f);

		return pt;
	}

	public static double getAngle(PointF startPoint, PointF prevPoint, PointF nextPoint) {
		double angle = 0.0d;

		// A prevPoint directly right of startPoint at the same height gives angle 0 at once.
		if ((startPoint.getX() < prevPoint.getX())) {
			if (startPoint.getY() == prevPoint.getY()) return angle;
		}

		double div1 = GeometryUtils.distance(startPoint.Clone(), prevPoint.Clone());
		double div2 = GeometryUtils.distance(startPoint.Clone(), nextPoint.Clone());

		// nextPoint matters only through div2: if either point coincides with startPoint the angle
		// stays 0.
		if ((div1 > 0.0d) && (div2 > 0.0d)) {
			// angle between prev point and current
			angle = msMath.asin((prevPoint.getY() - startPoint.getY()) / div1);

			// asin covers only -π/2 to π/2, so a prevPoint on the left is mirrored; start (0,0),
			// prev (-1,1) gives asin(1/√2) = π/4, then 3π/4.
			if (prevPoint.getX() < startPoint.getX()) {
				angle = Math.PI - angle;
			}
		}

		return angle;
	}

	/**
	 * Places a point on an ellipse centred midway between prevPoint and nextPoint. The semi-axes
	 * are half the edges from startPoint to prevPoint and to nextPoint, so they follow the corners
	 * however turned, mirrored or skewed. The angle is in degrees from the first axis.
	 */
	public static PointF getPointOnArc(PointF startPoint, PointF prevPoint, PointF nextPoint, double angle) {
		// Example: start (0,0), prev (2,0), next (0,2) centre the ellipse at (1,1); angle 0 gives
		// (2,1) and angle 90 gives about (1,2).
		double curAngle = toRadians(angle);
		double h = msMath.cos(curAngle) / 2.0d;
		double v = msMath.sin(curAngle) / 2.0d;

		PointF origin = midPointF(nextPoint.Clone(), prevPoint.Clone()).Clone();
		PointF result = new PointF((float) (h * (prevPoint.getX() - startPoint.getX()) + v * (nextPoint.getX() - startPoint.getX()) + origin.getX()), (float) (h * (prevPoint.getY() - startPoint.getY()) + v * (nextPoint.getY() - startPoint.getY()) + origin.getY()));

		return result;
	}

	/**
	 * Same steps as getAngle, but takes the two distances ready-made instead of measuring them.
	 */
	private static double computeAngle(PointF startPoint, PointF prevPoint, double div1, double div2) {
		double angle = 0.0d;

		if ((startPoint.getX() < prevPoint.getX())) {
			if (startPoint.getY() == prevPoint.getY()) return angle;
		}

		if ((div1 > 0.0d) && (div2 > 0.0d)) {
			angle = msMath.asin((prevPoint.getY() - startPoint.getY()) / div1);

			if (prevPoint.getX() < startPoint.getX()) {
				angle = Math.PI - angle;
			}
		}

		return angle;
	}
}
