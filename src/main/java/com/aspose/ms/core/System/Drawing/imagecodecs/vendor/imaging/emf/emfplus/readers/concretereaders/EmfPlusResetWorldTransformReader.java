/*
 * Converts a reset-world-transform record to its typed form and reads nothing from the stream, so
 * the position stays where the caller left it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusResetWorldTransform;

public class EmfPlusResetWorldTransformReader extends EmfPlusReader {
    /// <summary>
    /// Reads the specified record.
    /// </summary>
    /// <param name="record">The record.</param>
    /// <param name="stream">The stream.</param>
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        // The caller's array slot is the output, where the typed record replaces the generic one,
        // and true is always returned.
        EmfPlusResetWorldTransform rec = new EmfPlusResetWorldTransform(record[0]);
        record[0] = rec;
        return true;
    }
}
