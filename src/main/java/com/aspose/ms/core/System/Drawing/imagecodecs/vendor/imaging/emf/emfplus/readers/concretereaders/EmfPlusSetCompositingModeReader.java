package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetCompositingMode;

public class EmfPlusSetCompositingModeReader extends EmfPlusReader {
    /**
     Reads the specified EMF plus record.

     @param record
     The current record.
     @param stream
     The stream from which the record's properties will be read.
    */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusSetCompositingMode rec = new EmfPlusSetCompositingMode(record[0]);

        record[0] = rec;
        return true;
    }
}
