/*
 * Reads a scale-world-transform record, whose payload is two single-precision factors, horizontal
 * then vertical, eight bytes in all. The typed record is returned through the caller's one-slot
 * array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusScaleWorldTransform;

public class EmfPlusScaleWorldTransformReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusScaleWorldTransform rec = new EmfPlusScaleWorldTransform(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The first float is sx and the second is sy, and both are stored as read, so zero or
        // negative factors pass through unchanged.
        rec.setSx(reader.readSingle());
        rec.setSy(reader.readSingle());

        record[0] = rec;
        return true;
    }
}
