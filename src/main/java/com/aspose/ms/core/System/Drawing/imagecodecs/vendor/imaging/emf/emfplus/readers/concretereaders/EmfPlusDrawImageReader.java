/*
 * Decodes the payload of a draw-image record from the stream and replaces the generic record in
 * record[0] with the populated EmfPlusDrawImage. Fields are read strictly in stream order: image
 * attributes id, source unit, source rectangle, then the destination rectangle, whose encoding
 * depends on getCompressed(). Reordering any read would shift every later field.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * <summary>
 * Reads EmfPlusDrawImage record.
 * </summary>
 */
public class EmfPlusDrawImageReader extends EmfPlusReader {
    public boolean read(EmfPlusRecord[] record, Stream stream){
        EmfPlusDrawImage rec = new EmfPlusDrawImage(record[0]);
        BinaryReader reader = new BinaryReader(stream);

        rec.setImageAttributesId(reader.readInt32());
        rec.setSrcUnit(reader.readInt32());
        rec.setSrcRect(EmfPlusRectFReader.read(reader).Clone());

        // Only the destination rectangle follows the compressed flag; the source rectangle above
        // is read in the float form whatever the flag says.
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
