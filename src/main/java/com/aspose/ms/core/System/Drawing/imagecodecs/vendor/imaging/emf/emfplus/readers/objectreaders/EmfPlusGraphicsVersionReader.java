/*
 * Reads one Int32 and hands it to EmfPlusGraphicsVersion.parse, so it always consumes exactly four
 * bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsVersion;

class EmfPlusGraphicsVersionReader {
    public static EmfPlusGraphicsVersion read(BinaryReader reader)
    {
        EmfPlusGraphicsVersion version = new EmfPlusGraphicsVersion();
        version.parse(reader.readInt32());
        return version;
    }
}
