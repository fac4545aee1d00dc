/*
 * Decodes a draw-lines payload: a point count followed by that many points, stored in one of three
 * encodings chosen from the record's flags. On success the populated EmfPlusDrawLines replaces
 * record[0] and read returns true. On a bad count it returns false and leaves record[0] unchanged,
 * though the count bytes have already been consumed from the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointRReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawLines;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusDrawLines record.
 * </summary>
 */
public class EmfPlusDrawLinesReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawLines rec = new EmfPlusDrawLines(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setCount(reader.readInt32());

        if (!isCountInRange(rec.getCount(), stream)){
            return false;
        }

        // Relative is tested before compressed, so a record with both flags set is read as
        // relative points.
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
     * Rejects negative counts and counts above the bytes left in the stream; with length 100 and
     * position 60, a count of 40 passes and 41 fails.
     */
    private static boolean isCountInRange(int count, Stream stream){
        return count >= 0 && count <= stream.getLength() - stream.getPosition();
    }
}
