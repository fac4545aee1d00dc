/*
 * Decodes a fill-pie payload: brush id, start angle and sweep angle, then the bounding rectangle
 * in compressed or float form depending on getCompressed(). The populated EmfPlusFillPie replaces
 * record[0] and read always returns true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPie;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusFillPie record.
 * </summary>
 */
public class EmfPlusFillPieReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusFillPie rec = new EmfPlusFillPie(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setBrushId(reader.readInt32());
        // Both angles are read as 32-bit floats, unlike the integer brush id, and they must stay
        // in this order ahead of the rectangle.
        rec.setStartAngle(reader.readSingle());
        rec.setSweepAngle(reader.readSingle());

        // Compressed rectangles go through EmfPlusRectReader.readAsFloat, and all others through
        // EmfPlusRectFReader.read.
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
