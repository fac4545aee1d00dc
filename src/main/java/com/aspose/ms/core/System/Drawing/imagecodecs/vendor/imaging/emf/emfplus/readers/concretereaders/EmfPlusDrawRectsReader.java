/*
 * Decodes a draw-rects payload: a 32-bit count, then that many rectangles in compressed or float
 * form depending on getCompressed(). On success the populated EmfPlusDrawRects replaces record[0].
 * A count that is out of range makes read return false with record[0] left as it was.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawRects;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusDrawRects record.
 * </summary>
 */
public class EmfPlusDrawRectsReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawRects rec = new EmfPlusDrawRects(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setCount(reader.readInt32());

        // The count is validated before any array is read, so a negative or oversized count from a
        // malformed file is refused instead of being passed to readArray.
        if (!isCountInRange(rec.getCount(), stream)){
            return false;
        }

        if (rec.getCompressed()){
            rec.setRectData(Array.boxing(EmfPlusRectReader.readArray(rec.getCount(), reader)));
        }
        else{
            rec.setRectData(Array.boxing(EmfPlusRectFReader.readArray(rec.getCount(), reader)));
        }

        record[0] = rec;
        return true;
    }

    /**
     * Compares the element count with the remaining bytes; at length 64 and position 60, a count
     * of 4 passes and 5 fails.
     */
    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
