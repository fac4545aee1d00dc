/*
 * Reads an offset-clip record, whose payload is two single-precision floats giving the horizontal
 * then vertical offset, eight bytes in all. The typed record is returned through the caller's
 * one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusOffsetClip;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusOffsetClipReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusOffsetClip rec = new EmfPlusOffsetClip(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The first float read is dx and the second is dy, so the order of these calls must match
        // the stream layout.
        rec.setDx(reader.readSingle());
        rec.setDy(reader.readSingle());

        record[0] = rec;
        return true;
    }
}
