package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusTransformMatrixReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetWorldTransform;

/**
 * Represents the EMF+ specification EmfPlusSetWorldTransform record reader.
 */
public class EmfPlusSetWorldTransformReader extends EmfPlusReader {

    /**
     * Reads the record.
     *
     * @param record The record.
     * @param stream The stream.
     * @return True if the record has been fully read, otherwise false.
     */
    @Override
    public boolean read(EmfPlusRecord[] record, Stream stream) {
        EmfPlusSetWorldTransform rec = new EmfPlusSetWorldTransform(record[0]);
        BinaryReader reader = new BinaryReader(stream);
        
        rec.setMatrixData(EmfPlusTransformMatrixReader.read(reader));

        record[0] = rec;
        return true;
    }
}
