/*
 * Decodes a fill-ellipse payload: a 32-bit brush id followed by the bounding rectangle, whose
 * encoding is chosen by isCompressed(). The populated EmfPlusFillEllipse replaces record[0] and
 * read always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillEllipse;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusFillEllipse record.
 * </summary>
 */
public class EmfPlusFillEllipseReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusFillEllipse rec = new EmfPlusFillEllipse(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setBrushId(reader.readInt32());

        // This record type exposes the flag as isCompressed() rather than getCompressed(). The
        // brush id must be read first because the rectangle follows it in the stream.
        if (rec.isCompressed()){
            rec.setRectData(EmfPlusRectReader.readAsFloat(reader).Clone());
        }
        else{
            rec.setRectData(EmfPlusRectFReader.read(reader).Clone());
        }

        record[0] = rec;
        return true;
    }
}
