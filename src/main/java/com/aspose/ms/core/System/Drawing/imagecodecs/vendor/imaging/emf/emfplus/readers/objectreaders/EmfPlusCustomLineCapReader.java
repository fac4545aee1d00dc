/*
 * Reads a custom line cap header, a graphics version and an Int32 type, then dispatches on the
 * type to the matching body reader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomBaseLineCap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCap;

public class EmfPlusCustomLineCapReader {
    public static EmfPlusCustomLineCap read(BinaryReader reader)
    {
        EmfPlusCustomLineCap obj = new EmfPlusCustomLineCap();
        obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
        obj.setType(reader.readInt32());

        EmfPlusCustomBaseLineCap cap = null;

        // Type 0 reads the default cap data and type 1 the arrow data. Any other type reads no
        // body and stores a null cap, leaving the stream just after the type field.
        switch (obj.getType())
        {
            case 0:
                cap = EmfPlusCustomLineCapDataReader.read(reader);
                break;
            case 1:
                cap = EmfPlusCustomLineCapArrowDataReader.read(reader);
                break;
            default:
                break;
        }

        obj.setCustomLineCapData(cap);
        return obj;
    }
}
