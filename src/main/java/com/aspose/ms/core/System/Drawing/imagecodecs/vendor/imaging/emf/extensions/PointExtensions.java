package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * Provides extension methods for converting between different point representations.
 */
public class PointExtensions {
    /**
     * Casts an imaging core point to a system drawing point.
     *
     * @param rect The imaging core point to be cast.
     * @return A system drawing point representing the input point.
     */
    public static Point cast(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point rect)
      {
        // X and Y are copied unchanged.
        return new Point(rect.getX(), rect.getY());
      }

      /**
       * Casts an imaging core float point to a system drawing float point.
       *
       * @param rect The imaging core float point to be cast.
       * @return A system drawing float point representing the input point.
       */
      public static PointF cast(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF rect)
      {
        return new PointF(rect.getX(), rect.getY());
      }

    /**
     * Converts an array of imaging core points to an array of system drawing float points.
     *
     * @param points The array of imaging core points to be converted.
     * @return An array of system drawing float points, or null if points is null.
     */
    public static PointF[] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[] points) {
        if (points == null) {
            return null;
        }

        // The result has the same length as the input, and an empty input gives an empty array.
        PointF[] res = (PointF[])com.aspose.ms.System.Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), points.length));
        for (int i = 0; i < points.length; i++) {
            res[i] = new PointF(points[i].getX(), points[i].getY());
        }

        return res;
    }

    /**
     * Converts an array of imaging core points to an array of system drawing float points with an extra first point.
     *
     * @param points The array of imaging core points to be converted.
     * @param firstPoint The first point to be added to the result array.
     * @return An array of system drawing float points, or null if points is null.
     */
    public static PointF[] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[] points, PointF firstPoint) {
        if (points == null) {
            return null;
        }

        // The result holds one slot more than the input, because slot 0 is reserved for
        // firstPoint.
        PointF[] result = (PointF[])com.aspose.ms.System.Array.unboxing(Array
                .createInstance(Operators.typeOf(PointF.class), points.length + 1));

        // firstPoint is cloned into the existing slot rather than stored by reference, so later
        // changes to firstPoint do not reach the result.
        firstPoint.CloneTo(result[0]);

        for (int i = 0; i < points.length; i++) {
            // Input point i lands at index i + 1, for example input 0 goes to result 1.
            result[i + 1] = new PointF(points[i].getX(), points[i].getY());

        }

         return result;
    }

    /**
     * Converts a jagged array of imaging core points to a jagged array of system drawing float points.
     *
     * @param points The jagged array of imaging core points to be converted.
     * @return A jagged array of system drawing float points.
     */
    public static PointF[][] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[][] points) {
        // A null outer array throws, but a null inner row yields a null row in the result.
        PointF[][] res = new PointF[points.length][];
        for (int i = 0; i < points.length; i++) {
            // Each row is converted independently, so rows keep their own lengths.
            res[i] = convert(points[i]);
        }

        return res;
    }

    /**
     * Converts an array of imaging core points or float points to an array of system drawing float points.
     *
     * @param pointsArray The array of imaging core points or float points to be converted.
     * @param relative Specifies whether the points are relative to the previous point.
     * @param close Specifies whether the path should be closed.
     * @return An array of system drawing float points.
     */
    public static PointF[] convert(com.aspose.ms.System.Array pointsArray, boolean relative, boolean close) {
        // Integer point arrays are tried first and float point arrays second, and any other
        // element type raises ArgumentException.
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[] points = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(pointsArray), com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[].class);
        if (points != null) {
            // The whole array is converted, so an empty array fails the offset check in the range
            // overload.
            return convert(points, 0, pointsArray.getLength(), relative, close);
        }

        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF[] pointFs = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(pointsArray), com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF[].class);
        if (pointFs != null) {
            return convert(pointFs, 0, pointsArray.getLength(), relative, close);
        }

        throw new ArgumentException(StringExtensions.format("Support only {0} or {1} arrays.", new Object[]{Operators.typeOf(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point.class).getName(), Operators.typeOf(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF.class).getName()}), "pointsArray");
    }

    /**
     * Converts a range of an array of imaging core points or float points to an array of system drawing float points.
     *
     * @param pointsArray The array of imaging core points or float points to be converted.
     * @param offset The starting index of the points to convert.
     * @param count The number of points to convert.
     * @param relative Specifies whether the points are relative to the previous point.
     * @param close Specifies whether the path should be closed.
     * @return An array of system drawing float points.
     */
    public static PointF[] convert(Array pointsArray, int offset, int count, boolean relative, boolean close) {
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[] points = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(pointsArray), com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[].class);
        if (points != null) {
            return convert(points, offset, count, relative, close);
        }

        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF[] pointFs = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(pointsArray), com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF[].class);
        if (pointFs != null) {
            return convert(pointFs, offset, count, relative, close);
        }

        throw new ArgumentException(StringExtensions.format("Support only {0} or {1} arrays.", new Object[]{Operators.typeOf(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point.class).getName(), Operators.typeOf(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF.class).getName()}), "pointsArray");
    }

    /**
     * Converts a range of an array of imaging core points to an array of system drawing float points.
     *
     * @param points The array of imaging core points to be converted.
     * @param offset The starting index of the points to convert.
     * @param count The number of points to convert.
     * @param relative Specifies whether the points are relative to the previous point.
     * @param close Specifies whether the path should be closed.
     * @return An array of system drawing float points.
     */
    public static PointF[] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point[] points, int offset, int count, boolean relative, boolean close) {
        // The offset must be a valid index, so an empty input array always throws here, even when
        // count is 0.
        if (offset < 0 || offset > points.length - 1) {
            throw new ArgumentOutOfRangeException("offset");
        }

        // A negative count is not rejected here and fails later when the result array is
        // allocated.
        if (offset + count > points.length) {
            throw new ArgumentOutOfRangeException("count");
        }

        // Closing adds one trailing slot for a copy of the first point.
        PointF[] res = (PointF[])com.aspose.ms.System.Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), count + (close ? 1 : 0)));
        // In relative mode each output is the current input plus the previous output, that is the
        // running sum. For example, inputs (1,1), (2,3), (4,0) give (1,1), (3,4), (7,4).
        if (relative) {
            float relX = 0;
            float relY = 0;
            for (int i = 0; i < count; i++) {
                // The first point gets no offset, because relX and relY start at 0.
                res[i] = new PointF(points[i + offset].getX() + relX, points[i + offset].getY() + relY);
                relX += points[i + offset].getX();
                relY += points[i + offset].getY();
            }
        } else {
            for (int i = 0; i < count; i++) {
                res[i] = new PointF(points[i + offset].getX(), points[i + offset].getY());
            }
        }

        if (close)
        {
            // When close is set and count is 0, res[0] is the closing slot, so nothing is copied
            // over it.
            res[0].CloneTo(res[res.length - 1]);
        }

        return res;
    }

    /**
     * Converts a range of an array of imaging core float points to an array of system drawing float points.
     *
     * @param points The array of imaging core float points to be converted.
     * @param offset The starting index of the points to convert.
     * @param count The number of points to convert.
     * @param relative Specifies whether the points are relative to the previous point.
     * @param close Specifies whether the path should be closed.
     * @return An array of system drawing float points.
     */
    public static PointF[] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF[] points, int offset, int count, boolean relative, boolean close) {
        // The same bounds rules apply as in the integer overload, and an empty array always
        // throws.
        if (offset < 0 || offset > points.length - 1) {
            throw new ArgumentOutOfRangeException("offset");
        }

        if (offset + count > points.length) {
            throw new ArgumentOutOfRangeException("count");
        }

        PointF[] res = (PointF[])com.aspose.ms.System.Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), count + (close ? 1 : 0)));
        if (relative) {
            float relX = 0;
            float relY = 0;
            for (int i = 0; i < count; i++) {
                // Same relative rule as above: each output adds the previous output, that is the
                // accumulated position.
                res[i] = new PointF(points[i + offset].getX() + relX, points[i + offset].getY() + relY);
                relX += points[i + offset].getX();
                relY += points[i + offset].getY();
            }
        } else {
            for (int i = 0; i < count; i++) {
                res[i] = new PointF(points[i + offset].getX(), points[i + offset].getY());
            }
        }

        if (close) {
            // The closing point copies the first converted point, which already includes any
            // relative offset.
            res[0].CloneTo(res[res.length - 1]);
        }

        return res;
    }
}
