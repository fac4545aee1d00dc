/*
 * Reads EMF+ rectangles stored as four floats: x, y, width, height. It reads one at a time or as
 * an array, and checks an array's count against the bytes left in the stream before reading.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.lang.Operators;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusRectFReader
{
    /**
     * Reads 16 bytes, setting x, y, width and height in that stream order.
     */
    public static RectangleF read(BinaryReader reader)
    {
        RectangleF obj = new RectangleF();
        obj.setX(reader.readSingle());
        obj.setY(reader.readSingle());
        obj.setWidth(reader.readSingle());
        obj.setHeight(reader.readSingle());
        return obj;
    }

    public static RectangleF[] readArray(int count, BinaryReader reader)
    {
        // Each rectangle is four 4-byte floats, 16 bytes, so 5 rectangles need 80 bytes left.
        checkCount(count, 16, reader);
        RectangleF[] rects = (RectangleF[]) Array.unboxing(Array.createInstance(Operators.typeOf(RectangleF.class), count));
        for (int i = 0; i < rects.length; i++)
        {
            // The arguments are evaluated left to right, so the four floats fill x, y, width and
            // height in stream order.
            RectangleF rect = new RectangleF(reader.readSingle(),
                    reader.readSingle(),
                    reader.readSingle(),
                    reader.readSingle());

            rect.CloneTo(rects[i]);
        }

        return rects;
    }

    private static void checkCount(int count, int bytesPerItem, BinaryReader reader)
    {
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // The product is computed as a long, so a large count cannot overflow int. A negative
        // count, or more bytes than remain, throws IndexOutOfBoundsException before anything is
        // read.
        if (count < 0 || (long)count * bytesPerItem > remaining)
        {
            throw new IndexOutOfBoundsException("count");
        }
    }
}
