package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.lang.Operators;

/**
 * Reading utility class for WMF PointS structure
 */
class WmfPointSReader {
    /**
     * Method for reading PointS structure
     *
     * @param reader Binary-reader to read data.
     * @return Struct with PointS values.
     */
    public static Point read(BinaryReader reader) {
        // Reads x then y as 16-bit signed values, widened into a Point.
        return new Point(reader.readInt16(), reader.readInt16());
    }

    /**
     * Method for reading PointS structure array
     *
     * @param count  Count of points to read.
     * @param reader Binary-reader to read data.
     * @return Array of struct with PointS values.
     */
    public static Point[] readArray(int count, BinaryReader reader) {
        // Each point takes 4 bytes; count 10 needs 40 bytes left in the stream.
        checkAvailable(count, 4, reader);
        Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), count));
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(reader.readInt16(), reader.readInt16());
        }

        return points;
    }

    /**
     * Method for reading array of PointS structures array.
     *
     * @param polyCounts Points grouping counter array.
     * @param reader     Binary reader.
     * @return Return array of group points array.
     */
    public static Point[][] readPolyArray(int[] polyCounts, BinaryReader reader) {
        // Sums group counts as long to avoid int overflow; each group is checked alone and the
        // total checked again before allocating anything.
        long total = 0;
        for (int polyCount : polyCounts) {
            checkAvailable(polyCount, 4, reader);
            total += polyCount;
        }
        checkAvailable(total, 4, reader);
        Point[][] polyPoints = new Point[polyCounts.length][];
        // Groups are read back to back in the order of polyCounts.
        for (int i = 0; i < polyPoints.length; i++) {
            Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), polyCounts[i]));
            for (int j = 0; j < points.length; j++) {
                points[j] = new Point(reader.readInt16(), reader.readInt16());
            }

            polyPoints[i] = points;
        }

        return polyPoints;
    }

    private static void checkAvailable(long count, int elementSize, BinaryReader reader) {
        if (count < 0) {
            throw new IllegalArgumentException("Negative element count: " + count);
        }
        Stream stream = reader.getBaseStream();
        if (stream != null && stream.canSeek()
                && count * elementSize > stream.getLength() - stream.getPosition()) {
            throw new IllegalArgumentException("Element count exceeds the remaining data: " + count);
        }
    }
}
