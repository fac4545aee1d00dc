/*
 * Reads a custom end-cap record: a declared Int32 size, then the line cap itself. It then checks
 * that the cap reader consumed exactly that many bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomEndCapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

class EmfPlusCustomEndCapDataReader {
    public static EmfPlusCustomEndCapData read(BinaryReader reader)
    {
        EmfPlusCustomEndCapData obj = new EmfPlusCustomEndCapData();
        obj.setCustomEndCapSize(reader.readInt32());

        // The position is taken after the size field, so the measured count covers only the cap
        // body; any difference from the declared size, larger or smaller, throws.
        long index = reader.getBaseStream().getPosition();
        obj.setCustomEndCap(EmfPlusCustomLineCapReader.read(reader));
        int readedBytes = (int)(reader.getBaseStream().getPosition() - index);

        if (obj.getCustomEndCapSize() != readedBytes)
            throw new EmfException("Readed more bytes than the object size.");

        return obj;
    }
}
