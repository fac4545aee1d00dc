/*
 * Decodes an EMF+ TS clip record into an array of rectangles. The rectangle count and encoding
 * come from the record built from the header in record[0]. Each rectangle is read as four values
 * in the order X, Y, width, height, either as single bytes or as 16-bit integers depending on the
 * compressed flag. The array is then stored on the record, which replaces record[0].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetTsClip;
import com.aspose.ms.lang.Operators;

public class EmfPlusSetTsClipReader extends EmfPlusReader {
    /**
     Reads the specified EMF plus record.

     @param record
     The current record.
     @param stream
     The stream from which the record's properties will be read.
    */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusSetTsClip rec = new EmfPlusSetTsClip(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // creates an array filled with default Rectangle instances
        Rectangle[] rects = (Rectangle[]) Array.unboxing(Array.createInstance(Operators.typeOf(Rectangle.class), rec.getNumRects()));
        // Compressed data takes 4 bytes per rectangle and uncompressed data takes 8, so 3
        // rectangles use 12 or 24 bytes. A count of zero reads nothing and stores an empty array.
        if (rec.getCompressed()) {
            // compressed values are unsigned bytes
            for (int i = 0; i < rects.length; i++) {
                rects[i].setX(Operators.castToInt32(reader.readByte(), 6));
                rects[i].setY(Operators.castToInt32(reader.readByte(), 6));
                rects[i].setWidth(Operators.castToInt32(reader.readByte(), 6));
                rects[i].setHeight(Operators.castToInt32(reader.readByte(), 6));
            }
        } else {
            for (int i = 0; i < rects.length; i++) {
                rects[i].setX(reader.readInt16());
                rects[i].setY(reader.readInt16());
                rects[i].setWidth(reader.readInt16());
                rects[i].setHeight(reader.readInt16());
            }
        }
        rec.setRects(rects);

        // The caller gets the new record through the same array slot it passed in.
        record[0] = rec;
        return true;
    }
}
