/*
 * Reads a fill-path payload, a single 32-bit brush id, into a new EmfPlusFillPath that takes the
 * place of the generic record in record[0]; it always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reader EmfPlusFillPath record.
 * </summary>
 */
public class EmfPlusFillPathReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusFillPath rec = new EmfPlusFillPath(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Only four bytes are consumed here; this method reads no path geometry.
        rec.setBrushId(reader.readInt32());

        record[0] = rec;
        return true;
    }
}
