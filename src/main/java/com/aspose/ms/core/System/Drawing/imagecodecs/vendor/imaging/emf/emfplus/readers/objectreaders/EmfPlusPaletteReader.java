/*
 * Reads an EMF+ palette: a style-flags word, an entry count, then that many ARGB entries.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPalette;

public class EmfPlusPaletteReader
{
    public static EmfPlusPalette read(BinaryReader reader)
    {
        EmfPlusPalette obj = new EmfPlusPalette();
        obj.setPaletteStyleFlags(reader.readInt32());
        obj.setPaletteCount(reader.readInt32());
        // The count read just above sets how many ARGB values are consumed, so the two reads must
        // stay in this order.
        obj.setArgb32Entries(EmfPlusArgbReader.readArray(obj.getPaletteCount(), reader));
        return obj;
    }
}
