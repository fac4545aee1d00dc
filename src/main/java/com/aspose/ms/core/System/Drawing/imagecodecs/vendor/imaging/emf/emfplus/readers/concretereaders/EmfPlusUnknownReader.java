package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * The reader that just skips the data.
 */
public final class EmfPlusUnknownReader extends EmfPlusReader {
    /**
     * Reads the record.
     *
     * @param record The record.
     * @param stream The stream.
     * @return True if the record has been fully read, otherwise false.
     */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        // Skip the record data relative to the current position.
        stream.seek(record[0].getDataSize(), 1);
        return true;
    }
}
