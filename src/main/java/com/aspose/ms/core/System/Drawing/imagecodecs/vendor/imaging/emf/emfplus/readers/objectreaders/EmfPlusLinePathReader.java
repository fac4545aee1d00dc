/*
 * Reads an outline path as an Int32 length followed by a path, the same layout the fill path
 * reader uses. The length is stored but not checked against the bytes consumed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLinePath;

class EmfPlusLinePathReader {
    public static EmfPlusLinePath read(BinaryReader reader)
    {
        EmfPlusLinePath obj = new EmfPlusLinePath();
        obj.setLinePathLength(reader.readInt32());
        obj.setLinePath(EmfPlusPathReader.read(reader));
        return obj;
    }
}
