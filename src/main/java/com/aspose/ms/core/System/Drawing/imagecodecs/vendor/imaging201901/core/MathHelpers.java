package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.msMath;

public class MathHelpers {
    /**
     * Rounds value up to the next multiple of 4 using unsigned 32-bit arithmetic
     */
    public static long ensureWordBoundary(long value) {
        long returnValue = value;
        // Computes 4 minus value mod 4 in 32 bits: 10 gives 2 and ends as 12, while 12 gives 4 and
        // stays 12.
        long padding = (4 - ((value & 0xFFFFFFFFL) % 4 & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        if ((padding & 0xFFFFFFFFL) != 4) {
            // The result is masked to 32 bits, so values near the unsigned limit wrap to a small
            // number.
            returnValue = ((returnValue & 0xFFFFFFFFL) + (padding & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }

        return returnValue;
    }

    public static double distance(PointF point, PointF point2) {
        return msMath.sqrt((msMath.pow((point.getX() - point2.getX()), 2)) + (msMath.pow((point.getY() - point2.getY()), 2)));
    }

    public static double degreesToRadians(double degrees) {
        return (Math.PI / 180) * degrees;
    }

    public static double radiansToDegrees(double radians) {
        // Equal to 180 over pi, so 1 radian gives about 57.2958 degrees.
        double degreesPerRadian = 360 / (2 * Math.PI);
        return degreesPerRadian * radians;
    }


    public static RectangleF rectangleFromPoints(PointF point1, PointF point2) {
        float left = msMath.min(point1.getX(), point2.getX());
        float top = msMath.min(point1.getY(), point2.getY());
        float right = msMath.max(point1.getX(), point2.getX());
        float bottom = msMath.max(point1.getY(), point2.getY());
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    public static Rectangle rectangleFromPoints(Point point1, Point point2) {
        int left = msMath.min(point1.getX(), point2.getX());
        int top = msMath.min(point1.getY(), point2.getY());
        int right = msMath.max(point1.getX(), point2.getX());
        int bottom = msMath.max(point1.getY(), point2.getY());
        return Rectangle.fromLTRB(left, top, right, bottom);
    }

    public static Point getCenter(Point point1, Point point2) {
        // Integer division truncates toward zero, so (1,1) and (2,4) give (1,2).
        return new Point((point1.getX() + point2.getX()) / 2, (point1.getY() + point2.getY()) / 2);
    }

    public static PointF getCenter(PointF point1, PointF point2) {
        return new PointF((point1.getX() + point2.getX()) / 2f, (point1.getY() + point2.getY()) / 2f);
    }

    public static Point getCenter(Rectangle rect) {
        return new Point((rect.getLeft() + rect.getRight()) / 2, (rect.getTop() + rect.getBottom()) / 2);
    }

    public static PointF getCenter(RectangleF rect) {
        return new PointF((rect.getLeft() + rect.getRight()) / 2f, (rect.getTop() + rect.getBottom()) / 2f);
    }

    /**
     * Returns average center coordinate in points array
     *
     * @param points set of points</param>
     * @return geometric center of the set of points</returns>
     */
    public static PointF getCenter(PointF[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length > 0) {
            float centerX = 0;
            float centerY = 0;

            for (PointF point : points) {
                centerX += point.getX();
                centerY += point.getY();
            }

            // Plain float averaging; a large set of points can lose precision.
            return new PointF(centerX / points.length, centerY / points.length);
        }

        return PointF.Empty;
    }


    /**
     * Gets bounds of set of points
     *
     * @param points set of points</param>
     * @return bounds rectangle</returns>
     */
    public static Rectangle getBounds(Point[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length == 0) {
            return Rectangle.Empty;
        }

        // Starting at the extreme int values makes any first point replace them.
        int minX = java.lang.Integer.MAX_VALUE;
        int maxX = java.lang.Integer.MIN_VALUE;
        int minY = java.lang.Integer.MAX_VALUE;
        int maxY = java.lang.Integer.MIN_VALUE;

        for (Point point : points) {
            if (point.getX() < minX) {
                minX = point.getX();
            }

            if (point.getX() > maxX) {
                maxX = point.getX();
            }

            if (point.getY() > maxY) {
                maxY = point.getY();
            }

            if (point.getY() < minY) {
                minY = point.getY();
            }
        }

        // The right and bottom edges equal the largest coordinates, so a single point gives a
        // zero-size rectangle.
        return Rectangle.fromLTRB(minX, minY, maxX, maxY);
    }

    /**
     * Returnc bounds of transformed set of points
     *
     * @param points set of points</param>
     * @param matrix Transform matrix</param>
     * @return Bounds of transformed set of points</returns>
     */
    public static RectangleF getBounds(PointF[] points, Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        }

        // Transforms the caller's array in place, so the points stay transformed after the call.
        matrix.transformPoints(points);
        return getBounds(points);
    }

    /**
     * Returns rectangle that contain points array
     *
     * @param points points array</param>
     * @return bounding rectangle</returns>
     */
    public static RectangleF getBounds(PointF[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length == 0) {
            return RectangleF.Empty;
        }

        float minX = java.lang.Float.MAX_VALUE;
        // Negative MAX_VALUE is the lowest finite float; Float.MIN_VALUE would be the smallest
        // positive value instead.
        float maxX = -java.lang.Float.MAX_VALUE;
        float minY = java.lang.Float.MAX_VALUE;
        float maxY = -java.lang.Float.MAX_VALUE;

        for (PointF point : points) {
            if (point.getX() < minX) {
                minX = point.getX();
            }

            if (point.getX() > maxX) {
                maxX = point.getX();
            }

            if (point.getY() > maxY) {
                maxY = point.getY();
            }

            if (point.getY() < minY) {
                minY = point.getY();
            }
        }

        return RectangleF.fromLTRB(minX, minY, maxX, maxY);
    }

    /**
     * Gets rectangle tha contain set of rectangles
     *
     * @param rectangles rectangles</param>
     * @return containing rectangle</returns>
     */
    public static RectangleF getBounds(RectangleF[] rectangles) {
        if (rectangles == null) {
            throw new ArgumentNullException("rectangles");
        }

        RectangleF boundingRectangle = RectangleF.Empty.Clone();
        for (RectangleF rectangle : rectangles) {
            // Empty rectangles are skipped so they don't pull the union toward the origin; if all
            // are empty the result is Empty.
            if (!rectangle.isEmpty()) {
                if (boundingRectangle.isEmpty()) {
                    rectangle.CloneTo(boundingRectangle);
                } else {
                    RectangleF.union(rectangle.Clone(), boundingRectangle.Clone()).CloneTo(boundingRectangle);
                }
            }
        }

        return boundingRectangle;
    }

    /**
     * Gets point on ellipse that is inscribed to rectangle
     *
     * @param rectangle Bounding rectangle</param>
     * @param angle     Angle between point and horizontal axis</param>
     * @return coordinates of point on ellipse</returns>
     */
    public static PointF getPointByAngleInDegrees(RectangleF rectangle, double angle) {
        double a = rectangle.getWidth() / 2.0;
        double b = rectangle.getHeight() / 2.0;

        double angleInRadians = MathHelpers.degreesToRadians(angle);

        // The angle is measured from the ellipse center at the rectangle's middle; with screen
        // coordinates, y grows downward.
        return new PointF((float) (a * msMath.cos(angleInRadians)) + rectangle.getLeft() + rectangle.getWidth() / 2, (float) (b * msMath.sin(angleInRadians)) + rectangle.getTop() + rectangle.getHeight() / 2);
    }

    /**
     * Gets angle between horizontal axis and shortest path between point and left top of rectangle
     *
     * @param leftTop     Left top coordinates</param>
     * @param rightTop    Right top coordinates</param>
     * @param leftBottom  Left bottom coordinates</param>
     * @return Angle radians between horizontal axis and shortest path between point and left top of rectangle</returns>
     */
    public static double getAngleInRadians(PointF leftTop, PointF rightTop, PointF leftBottom) {
        double angle = 0;
        // A top edge pointing right and exactly level gives 0 without any trigonometry.
        if ((leftTop.getX() < rightTop.getX()) && (leftTop.getY() == rightTop.getY())) {
            angle = 0;
        } else {
            double width = distance(leftTop.Clone(), rightTop.Clone());
            double height = distance(leftTop.Clone(), leftBottom.Clone());

            // A zero-length edge leaves the angle at 0 and avoids dividing by zero.
            if (width > 0 && height > 0) {
                double projectedHeight = rightTop.getY() - leftTop.getY();

                angle = msMath.asin(projectedHeight / width);
                if (rightTop.getX() < leftTop.getX()) {
                    // asin covers only -90 to 90 degrees, so an edge pointing left is mirrored
                    // into the other half.
                    angle = Math.PI - angle;
                }
            }
        }

        return angle;
    }

    /**
     * Gets point on ellipse that is inscribed to rotated rectangle
     *
     * @param leftTop     Left top coordinates</param>
     * @param rightTop    Right top coordinates</param>
     * @param leftBottom  Left bottom coordinates</param>
     * @param angle       Angle in degrees between point and rectangle's horizontal axis</param>
     * @return Point on elliptic</returns>
     */
    public static PointF getPointByAngleInDegrees(PointF leftTop, PointF rightTop, PointF leftBottom, double angle) {
        double width = distance(leftTop.Clone(), rightTop.Clone());
        double height = distance(leftTop.Clone(), leftBottom.Clone());

        double a = width / 2.0;
        double b = height / 2.0;

        // Passes the lengths already measured, so the distances are not worked out a second time.
        double rotationAngle = getAngleInRadians(leftTop.Clone(), rightTop.Clone(), width, height);

        double angleInRadians = MathHelpers.degreesToRadians(angle) + rotationAngle;

        PointF lb = leftBottom.Clone();
        // The center is the midpoint of the diagonal from leftBottom to rightTop, which stays
        // correct when the rectangle is rotated.
        PointF center = getCenter(lb.Clone(), rightTop.Clone()).Clone();

        // Rotation is added to the angle only; the axes a and b stay along x and y, so this is not
        // a rotated ellipse in general.
        return new PointF((float) (center.getX() + a * msMath.cos(angleInRadians)), (float) (center.getY() + b * msMath.sin(angleInRadians)));
    }

    /**
     * Gets angle between horizontal axis and shortest path between point and left top of rectangle
     *
     * @param leftTop     Left top coordinates</param>
     * @param rightTop    Right top coordinates</param>
     * @param width       Width of rectangle</param>
     * @param height      Hieght of rectangle</param>
     * @return Angle radians between horizontal axis and shortest path between point and left top of rectangle</returns>
     */
    private static double getAngleInRadians(PointF leftTop, PointF rightTop, double width, double height) {
        double angle = 0;
        if ((leftTop.getX() < rightTop.getX()) && (leftTop.getY() == rightTop.getY())) {
            angle = 0;
        } else {
            PointF lt = leftTop.Clone();
            PointF rt = rightTop.Clone();

            if (width > 0 && height > 0) {
                double projectedHeight = rt.getY() - lt.getY();

                angle = msMath.asin(projectedHeight / width);
                if (rt.getX() < lt.getX()) {
                    angle = Math.PI - angle;
                }
            }
        }

        return angle;
    }

}
