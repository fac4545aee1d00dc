/*
 * Turns a generic fill-region record into its typed form by reading the one field that follows it
 * in the stream, the brush id. The typed record goes back to the caller through slot 0 of the
 * array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusFillRegionReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusFillRegion rec = new EmfPlusFillRegion(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Consumes exactly four bytes, and the id is stored as read, with no range check here.
        rec.setBrushId(reader.readInt32());

        record[0] = rec;
        return true;
    }
}
