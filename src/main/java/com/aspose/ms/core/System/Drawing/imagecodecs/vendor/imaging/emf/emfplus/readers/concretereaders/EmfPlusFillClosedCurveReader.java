/*
 * Decodes a fill-closed-curve payload: brush id, a 32-bit float tension, a point count, then the
 * points in relative, compressed or float form chosen from the record's flags. On success the
 * populated EmfPlusFillClosedCurve replaces record[0]. On a bad count read returns false after the
 * three header fields have been consumed, and record[0] stays as it was.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointRReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillClosedCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusFillClosedCurve record.
 * </summary>
 */
public class EmfPlusFillClosedCurveReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusFillClosedCurve rec = new EmfPlusFillClosedCurve(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setBrushId(reader.readInt32());
        rec.setTension(reader.readSingle());
        rec.setCount(reader.readInt32());

        // Guards readArray against negative or oversized counts from a malformed stream before any
        // points are read.
        if (!isCountInRange(rec.getCount(), stream)){
            return false;
        }

        // Relative takes precedence over compressed when both flags are set, because it is tested
        // first.
        if (rec.getRelative()){
            rec.setPointData(Array.boxing(EmfPlusPointRReader.readArray(rec.getCount(), reader)));
        }
        else if (rec.getCompressed()){
            rec.setPointData(Array.boxing(EmfPlusPointReader.readArray(rec.getCount(), reader)));
        }
        else{
            rec.setPointData(Array.boxing(EmfPlusPointFReader.readArray(rec.getCount(), reader)));
        }

        record[0] = rec;
        return true;
    }

    /**
     * With 20 bytes left in the stream, counts from 0 to 20 pass, while -1 and 21 fail.
     */
    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
