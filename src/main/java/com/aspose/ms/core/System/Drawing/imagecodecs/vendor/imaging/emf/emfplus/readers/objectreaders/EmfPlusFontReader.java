/*
 * Reads a font object: graphics version, em size, size unit, style flags, a reserved value and a
 * name length, then the family name as a Unicode string of that length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFont;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

public class EmfPlusFontReader {
    public static EmfPlusFont read(BinaryReader reader)
    {
        EmfPlusFont obj = new EmfPlusFont();
        obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
        obj.setEmSize(reader.readSingle());
        obj.setSizeUnit(reader.readInt32());
        obj.setFontStyleFlags(reader.readInt32());
        obj.setReserved(reader.readInt32());
        obj.setLength(reader.readInt32());
        int length = obj.getLength();
        // Each character is counted as two bytes, so a length of 16 needs at least 32 bytes left.
        // Negative lengths are rejected, and the long cast keeps large lengths from wrapping in
        // int arithmetic.
        if (length < 0 || (long)length * 2 > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
            throw new EmfException("Invalid font family name length.");
        obj.setFamilyName(CommonReadersHelper.readUnicodeString(length, reader));
        return obj;
    }
}
