package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetPageTransform;

public class EmfPlusSetPageTransformReader extends EmfPlusReader {
    /**
     Reads the specified EMF plus record.

     @param record
     The current record.
     @param stream
     The stream from which the record's properties will be read.
    */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusSetPageTransform rec = new EmfPlusSetPageTransform(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        if (rec.getDataSize() > 0)
            rec.setPageScale(reader.readSingle());

        record[0] = rec;
        return true;
    }
}
