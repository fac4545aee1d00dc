/*
 * Reads a custom start-cap record: the declared Int32 size and then the line cap. The size is
 * stored but not compared with the bytes the cap reader consumes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomStartCapData;

class EmfPlusCustomStartCapDataReader {
    public static EmfPlusCustomStartCapData read(BinaryReader reader)
    {
        EmfPlusCustomStartCapData obj = new EmfPlusCustomStartCapData();
        obj.setCustomStartCapSize(reader.readInt32());
        obj.setCustomStartCap(EmfPlusCustomLineCapReader.read(reader));
        return obj;
    }
}
