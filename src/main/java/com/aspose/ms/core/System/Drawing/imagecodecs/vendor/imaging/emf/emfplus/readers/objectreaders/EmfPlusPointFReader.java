/*
 * Reads EMF+ floating-point points, one at a time or as an array. Before an array is read, its
 * count is checked against the bytes left in the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;
import com.aspose.ms.lang.Operators;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusPointFReader
{
    public static PointF read(BinaryReader reader)
    {
        return new PointF(reader.readSingle(), reader.readSingle());
    }

    public static PointF[] readArray(int count, BinaryReader reader)
    {
        // Each point is two 4-byte floats, 8 bytes, and the check runs before the array is
        // allocated.
        checkCount(count, 8, reader);
        PointF[] points = (PointF[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), count));
        for (int i = 0; i < points.length; i++)
        {
            PointF point = new PointF(reader.readSingle(), reader.readSingle());
            point.CloneTo(points[i]);
        }

        return points;
    }

    private static void checkCount(int count, int bytesPerItem, BinaryReader reader)
    {
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // The product is computed as a long, so a large count cannot overflow int: 300,000,000 × 8
        // is beyond the int range. A negative count, or more bytes than remain, throws
        // IndexOutOfBoundsException before anything is read.
        if (count < 0 || (long)count * bytesPerItem > remaining)
        {
            throw new IndexOutOfBoundsException("count");
        }
    }
}
