/*
 * Reads a draw-path payload, which is a single 32-bit pen id, and swaps the populated
 * EmfPlusDrawPath into record[0]; it always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusDrawPath record.
 * </summary>
 */
public class EmfPlusDrawPathReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawPath rec = new EmfPlusDrawPath(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        rec.setPenId(reader.readInt32());

        // Callers pass a one-element array so that the more specific record type can be handed
        // back in place of the generic one.
        record[0] = rec;
        return true;
    }
}
