/*
 * Decodes a fill-rects payload: a 32-bit brush id, a 32-bit count, then that many rectangles whose
 * encoding follows getCompressed(). On success the populated EmfPlusFillRects replaces record[0]
 * and read returns true. Otherwise it returns false, with the brush id and count already consumed
 * from the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillRects;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusFillRects record.
 * </summary>
 */
public class EmfPlusFillRectsReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusFillRects rec = new EmfPlusFillRects(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setBrushId(reader.readInt32());
        rec.setCount(reader.readInt32());

        // The count comes straight from the stream, so it is checked against the remaining bytes
        // before readArray is called.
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
     * Zero is accepted, so an empty rectangle list reads nothing; at length 30 and position 30,
     * only a count of 0 passes.
     */
    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
