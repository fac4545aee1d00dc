package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.lang.Operators;

/**
 * Reading utility class for WMF Points
 */
class WmfPointLReader {
    /**
     * Method for reading Point structure
     *
     * @param reader Binary-reader to read data.
     * @return Struct with Point values.
     */
    public static Point read(BinaryReader reader) {
        // Reads x then y as 32-bit values, 8 bytes in all.
        return new Point(reader.readInt32(), reader.readInt32());
    }

    /**
     * Method for reading PointL structure array
     *
     * @param count  Count of points to read.
     * @param reader Binary-reader to read data.
     * @return Array of struct with Point values.
     */
    public static Point[] readArray(int count, BinaryReader reader) {
        // Each point takes 8 bytes; count 10 needs 80 bytes left in the stream.
        checkAvailable(count, 8, reader);
        Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), count));
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(reader.readInt32(), reader.readInt32());
        }

        return points;
    }

    /**
     * Method for reading array of PointL structures array.
     *
     * @param polyCounts Points grouping counter array.
     * @param reader     Binary reader.
     * @return Return array of group points array.
     */
    public static Point[][] readPolyArray(int[] polyCounts, BinaryReader reader) {
        // Each group is checked alone and then the long sum is checked, so several groups that fit
        // one by one but not together are still rejected before any allocation; a negative group
        // count fails at once.
        long total = 0;
        for (int polyCount : polyCounts) {
            checkAvailable(polyCount, 8, reader);
            total += polyCount;
        }
        checkAvailable(total, 8, reader);
        Point[][] polyPoints = new Point[polyCounts.length][];
        // Groups are read in order, each as consecutive points with no padding between groups.
        for (int i = 0; i < polyPoints.length; i++) {
            Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), polyCounts[i]));
            for (int j = 0; j < points.length; j++) {
                points[j] = new Point(reader.readInt32(), reader.readInt32());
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
