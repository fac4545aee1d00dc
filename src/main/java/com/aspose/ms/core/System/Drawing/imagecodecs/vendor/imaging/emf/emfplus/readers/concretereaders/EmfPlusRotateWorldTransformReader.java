/*
 * Reads a rotate-world-transform record, whose payload is one single-precision angle, and places
 * the typed record in slot 0 of the caller's array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRotateWorldTransform;

public class EmfPlusRotateWorldTransformReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusRotateWorldTransform rec = new EmfPlusRotateWorldTransform(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Four bytes are read as a float and stored unchanged, with no unit conversion or
        // normalization, so an angle of 450 stays 450.
        rec.setAngle(reader.readSingle());

        record[0] = rec;
        return true;
    }
}
