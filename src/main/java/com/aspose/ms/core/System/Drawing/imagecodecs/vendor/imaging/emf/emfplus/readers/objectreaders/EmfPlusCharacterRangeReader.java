package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCharacterRange;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
class EmfPlusCharacterRangeReader {
    /**
     * Reads the EmfPlusCharacterRange object.
     *
     * @param reader Must not be null.
     * @return EmfPlusCharacterRange object.
     */
    public static EmfPlusCharacterRange read(BinaryReader reader) {
        EmfPlusCharacterRange obj = new EmfPlusCharacterRange();
        obj.setFirst(reader.readInt32());
        obj.setLength(reader.readInt32());
        return obj;
    }
}
