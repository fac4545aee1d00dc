/*
 * Reads EMF+ rectangles stored as four 16-bit integers, either as integer rectangles or widened
 * into float rectangles. Arrays are checked against the bytes left in the stream before reading.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.lang.Operators;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read / ReadAsFloat.
 */
public class EmfPlusRectReader
{
    /**
     * Reads four 16-bit values, 8 bytes, in x, y, width, height order.
     */
    public static Rectangle read(BinaryReader reader)
    {
        return new Rectangle(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
    }

    /**
     * Reads the same 8-byte layout as read, but each 16-bit value is widened into a float
     * rectangle.
     */
    public static RectangleF readAsFloat(BinaryReader reader)
    {
        return new RectangleF(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
    }

    public static Rectangle[] readArray(int count, BinaryReader reader)
    {
        // Each rectangle is four 16-bit values, 8 bytes, so 3 rectangles need 24 bytes left.
        checkCount(count, 8, reader);
        Rectangle[] rects = (Rectangle[]) Array.unboxing(Array.createInstance(Operators.typeOf(Rectangle.class), count));
        for (int i = 0; i < rects.length; i++)
        {
            Rectangle rect = new Rectangle(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
            rect.CloneTo(rects[i]);
        }

        return rects;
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
