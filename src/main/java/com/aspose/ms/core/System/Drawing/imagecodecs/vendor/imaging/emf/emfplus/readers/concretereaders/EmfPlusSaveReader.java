/*
 * Reads a save record's payload, one 32-bit stack index, and hands the typed record back in slot 0
 * of the caller's array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSave;

public class EmfPlusSaveReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusSave rec = new EmfPlusSave(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Consumes four bytes and stores the index as read, with no check for duplicates or range
        // here.
        rec.setStackIndex(reader.readInt32());

        record[0] = rec;
        return true;
    }
}
