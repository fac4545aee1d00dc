/*
 * Reads EMF+ points stored as pairs of 32-bit integers, one at a time or as an array. Before an
 * array is read, its count is checked against the bytes left in the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.lang.Operators;

/**
 * <summary>
 * WARNING! EMF+ OBJECT READER!  All same class signatures Read.
 * </summary>;
 */
public class EmfPlusPointRReader
{
    /**
     * This is an instance method, unlike the static readArray; it reads the x and then the y
     * integer.
     */
    public final Point read(BinaryReader reader)
    {
        return new Point(reader.readInt32(), reader.readInt32());
    }

    public static Point[] readArray(int count, BinaryReader reader)
    {
        // Each point is two 32-bit integers, 8 bytes, and the check runs before the array is
        // allocated.
        checkCount(count, 8, reader);
        Point[] points = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), count));
        for (int i = 0; i < points.length; i++)
        {
            Point point = new Point(reader.readInt32(), reader.readInt32());
            point.CloneTo(points[i]);
        }

        return points;
    }

    private static void checkCount(int count, int bytesPerItem, BinaryReader reader)
    {
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // The product is computed as a long, so a large count cannot overflow int. A negative
        // count, or more bytes than remain, throws IndexOutOfBoundsException before any point is
        // read.
        if (count < 0 || (long)count * bytesPerItem > remaining)
        {
            throw new IndexOutOfBoundsException("count");
        }
    }
}
