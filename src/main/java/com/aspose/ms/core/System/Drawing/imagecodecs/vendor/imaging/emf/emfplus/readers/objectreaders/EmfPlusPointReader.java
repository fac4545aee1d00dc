/*
 * Reads EMF+ points stored as pairs of 16-bit integers, one at a time or as an array. Before an
 * array is read, its count is checked against the bytes left in the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.lang.Operators;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusPointReader
{
    /**
     * This is an instance method, unlike the static readArray; each 16-bit value is widened into
     * the point.
     */
    public final Point read(BinaryReader reader)
    {
        return new Point(reader.readInt16(), reader.readInt16());
    }

    public static Point[] readArray(int count, BinaryReader reader)
    {
        // Each point is two 16-bit values, 4 bytes, so 10 points need 40 bytes left in the stream.
        checkCount(count, 4, reader);
        Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), count));
        for (int i = 0; i < points.length; i++)
        {
            Point point = new Point(reader.readInt16(), reader.readInt16());
            point.CloneTo(points[i]);
        }

        return points;
    }

    private static void checkCount(int count, int bytesPerItem, BinaryReader reader)
    {
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // The product is computed as a long, so it cannot overflow. A negative count, or too few
        // remaining bytes, throws IndexOutOfBoundsException before reading.
        if (count < 0 || (long)count * bytesPerItem > remaining)
        {
            throw new IndexOutOfBoundsException("count");
        }
    }
}
