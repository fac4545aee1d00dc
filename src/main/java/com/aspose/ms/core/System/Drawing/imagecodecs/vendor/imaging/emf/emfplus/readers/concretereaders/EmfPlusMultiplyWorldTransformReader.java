/*
 * Reads a multiply-world-transform record whose payload is a transform matrix, and returns the
 * typed record in slot 0 of the caller's array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusTransformMatrixReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusMultiplyWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusMultiplyWorldTransformReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusMultiplyWorldTransform rec = new EmfPlusMultiplyWorldTransform(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Matrix parsing is handed to the shared matrix reader, which takes its bytes from this
        // same BinaryReader and so advances this stream.
        rec.setMatrixData(EmfPlusTransformMatrixReader.read(reader));

        record[0] = rec;
        return true;
    }
}
