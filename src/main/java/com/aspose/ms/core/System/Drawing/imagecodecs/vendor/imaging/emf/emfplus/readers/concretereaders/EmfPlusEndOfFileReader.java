/*
 * Turns the generic record in record[0] into an EmfPlusEndOfFile without reading anything from the
 * stream, so the stream position stays unchanged; it always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusEndOfFile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * Reads EmfPlusEndOfFile record.
 */
public class EmfPlusEndOfFileReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusEndOfFile rec = new EmfPlusEndOfFile(record[0]);
        record[0] = rec;
        return true;
    }
}
