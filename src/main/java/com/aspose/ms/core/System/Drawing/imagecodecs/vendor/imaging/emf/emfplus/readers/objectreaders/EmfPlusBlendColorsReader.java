package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendColors;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBlendColors object.
 */
class EmfPlusBlendColorsReader {
    /**
     * Reads the EmfPlusBlendColors object.
     *
     * @param reader The reader.
     * @return EmfPlusBlendColors object.
     */
    public static EmfPlusBlendColors read(BinaryReader reader) {
        EmfPlusBlendColors obj = new EmfPlusBlendColors();
        obj.setPositionCount(reader.readInt32());
        obj.setBlendPositions(CommonReadersHelper.readFloats(obj.getPositionCount(), reader));
        obj.setBlendArgb32Colors(EmfPlusArgbReader.readArray(obj.getPositionCount(), reader));
        return obj;
    }
}
