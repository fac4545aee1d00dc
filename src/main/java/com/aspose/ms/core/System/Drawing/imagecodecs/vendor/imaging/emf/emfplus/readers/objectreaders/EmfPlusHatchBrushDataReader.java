/*
 * Reads hatch brush data in stream order: an Int32 hatch style, then the foreground colour, then
 * the background colour, each through the ARGB reader. Swapping the two colour reads would swap
 * the colours.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusHatchBrushData;

class EmfPlusHatchBrushDataReader {
    public static EmfPlusHatchBrushData read(BinaryReader reader)
    {
        EmfPlusHatchBrushData obj = new EmfPlusHatchBrushData();
        obj.setHatchStyle(reader.readInt32());
        obj.setForeArgb32Color(EmfPlusArgbReader.read(reader));
        obj.setBackArgb32Color(EmfPlusArgbReader.read(reader));
        return obj;
    }
}
