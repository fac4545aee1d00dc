/*
 * Reads a fill path as an Int32 length followed by a path. The length is stored but not used to
 * bound or check how many bytes the path reader consumes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFillPath;

class EmfPlusFillPathReader {
    public static EmfPlusFillPath read(BinaryReader reader)
    {
        EmfPlusFillPath obj = new EmfPlusFillPath();
        obj.setFillPathLength(reader.readInt32());
        obj.setFillPath(EmfPlusPathReader.read(reader));
        return obj;
    }
}
