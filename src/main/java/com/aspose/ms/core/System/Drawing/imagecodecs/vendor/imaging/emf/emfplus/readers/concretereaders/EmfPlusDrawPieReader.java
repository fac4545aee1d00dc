/*
 * Decodes a draw-pie payload: start and sweep angles as 32-bit floats, then a bounding rectangle
 * whose encoding follows getCompressed(). The populated EmfPlusDrawPie replaces record[0] and the
 * method always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawPie;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusDrawPie record.
 * </summary>
 */
public class EmfPlusDrawPieReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawPie rec = new EmfPlusDrawPie(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setStartAngle(reader.readSingle());
        rec.setSweepAngle(reader.readSingle());

        // The angles must be read first because the rectangle comes last in the payload, taken in
        // the compressed form when getCompressed() is true and in the float form otherwise.
        if (rec.getCompressed()){
            rec.setRectData(EmfPlusRectReader.readAsFloat(reader).Clone());
        }
        else{
            rec.setRectData(EmfPlusRectFReader.read(reader).Clone());
        }

        record[0] = rec;
        return true;
    }
}
