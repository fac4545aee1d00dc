/*
 * Decodes a fill-polygon payload: brush id, point count, then that many points in compressed or
 * float form selected by isCompressed(). On success the populated EmfPlusFillPolygon replaces
 * record[0]. An invalid count makes read return false with record[0] unchanged. Unlike the
 * closed-curve reader, there is no branch for relative points.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPolygon;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusFillPolygon record.
 * </summary>
 */
public class EmfPlusFillPolygonReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusFillPolygon rec = new EmfPlusFillPolygon(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setBrushId(reader.readInt32());
        rec.setCount(reader.readInt32());

        // Counts below zero or above the remaining byte count are refused before readArray is
        // called.
        if (!isCountInRange(rec.getCount(), stream)){
            return false;
        }

        if (rec.isCompressed()){
            rec.setPointData(Array.boxing(EmfPlusPointReader.readArray(rec.getCount(), reader)));
        }
        else{
            rec.setPointData(Array.boxing(EmfPlusPointFReader.readArray(rec.getCount(), reader)));
        }

        record[0] = rec;
        return true;
    }

    /**
     * At length 50 and position 48, counts from 0 to 2 pass and 3 fails.
     */
    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
