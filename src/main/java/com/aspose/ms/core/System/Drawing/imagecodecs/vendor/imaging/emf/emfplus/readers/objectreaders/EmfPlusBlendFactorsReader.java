package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendFactors;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;

/**
 * Contains methods to read the EMF+ assembling EmfPlusBlendFactors object.
 */
class EmfPlusBlendFactorsReader {
    /**
     * Reads the EmfPlusBlendFactors object.
     *
     * @param reader The reader.
     * @return EmfPlusBlendFactors object.
     */
    public static EmfPlusBlendFactors read(BinaryReader reader) {
        EmfPlusBlendFactors obj = new EmfPlusBlendFactors();
        obj.setPositionCount(reader.readInt32());
        obj.setBlendPositions(CommonReadersHelper.readFloats(obj.getPositionCount(), reader));
        obj.setBlendFactors(CommonReadersHelper.readFloats(obj.getPositionCount(), reader));
        return obj;
    }
}
