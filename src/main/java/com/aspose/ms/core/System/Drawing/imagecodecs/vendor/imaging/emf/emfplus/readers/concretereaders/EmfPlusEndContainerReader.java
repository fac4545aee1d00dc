/*
 * Reads an end-container payload, a single 32-bit stack index, into a new EmfPlusEndContainer that
 * replaces record[0]; it always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusEndContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusEndContainer record.
 * </summary>
 */

public class EmfPlusEndContainerReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusEndContainer rec = new EmfPlusEndContainer(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The index is stored exactly as read, without any range check against containers opened
        // earlier.
        rec.setStackIndex(reader.readInt32());

        record[0] = rec;
        return true;
    }
}
