package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.lang.Operators;

/**
 * Reading utility class for WMF Integer rectangle.
 */
public class WmfRectLReader {
    /**
     * Method for reading RectL structure
     *
     * @param reader Binary-reader to read data.
     * @return Struct with RectL values.
     */
    public static Rectangle read(BinaryReader reader) {
        // Field order is left, top, right, bottom, each a 32-bit value, 16 bytes in all.
        Rectangle rect = new Rectangle();
        rect.setLeft(reader.readInt32());
        rect.setTop(reader.readInt32());
        rect.setRight(reader.readInt32());
        rect.setBottom(reader.readInt32());

        return rect;
    }

    /**
     * Method for reading RectL structure array
     *
     * @param count  Count of RectL structure to read.
     * @param reader Binary-reader to read data.
     * @return Array of struct with RectL values.
     */
    public static Rectangle[] readArray(int count, BinaryReader reader) {
        // Each rectangle takes 16 bytes; count 3 needs 48 bytes left.
        checkAvailable(count, 16, reader);
        Rectangle[] rects = (Rectangle[]) Array.unboxing(Array.createInstance(Operators.typeOf(Rectangle.class), count));
        for (int i = 0; i < rects.length; i++) {
            Rectangle rect = new Rectangle();
            rect.setLeft(reader.readInt32());
            rect.setTop(reader.readInt32());
            rect.setRight(reader.readInt32());
            rect.setBottom(reader.readInt32());
            // Copies the values into the element created by Array.createInstance instead of
            // storing the new instance.
            rect.CloneTo(rects[i]);
        }

        return rects;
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
