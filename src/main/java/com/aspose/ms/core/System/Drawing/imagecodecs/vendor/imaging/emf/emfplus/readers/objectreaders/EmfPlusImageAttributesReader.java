/*
 * Reads image attributes: a graphics version, a reserved Int32, the wrap mode, a clamp colour
 * through the ARGB reader, the object clamp and a second reserved Int32. The reserved values must
 * still be read to move past them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageAttributes;

public class EmfPlusImageAttributesReader {
    public static EmfPlusImageAttributes read(BinaryReader reader)
    {
        EmfPlusImageAttributes obj = new EmfPlusImageAttributes();
        obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
        obj.setReserved1(reader.readInt32());
        obj.setWrapMode(reader.readInt32());
        obj.setClampArgb32Color(EmfPlusArgbReader.read(reader));
        obj.setObjectClamp(reader.readInt32());
        obj.setReserved2(reader.readInt32());
        return obj;
    }
}
