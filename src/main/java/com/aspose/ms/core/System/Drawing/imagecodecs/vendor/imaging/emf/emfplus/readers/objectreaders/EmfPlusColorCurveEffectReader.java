package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusColorCurveEffect;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
public class EmfPlusColorCurveEffectReader {
    /**
     * Reads the EmfPlusColorCurveEffect from EMF+ file.
     *
     * @param reader Cannot be null.
     * @return EmfPlusColorCurveEffect object.
     */
    public static EmfPlusColorCurveEffect read(BinaryReader reader) {
        EmfPlusColorCurveEffect obj = new EmfPlusColorCurveEffect();
        obj.setCurveAdjustment(reader.readInt32());
        obj.setCurveChannel(reader.readInt32());
        obj.setAdjustmentIntensity(reader.readInt32());
        return obj;
    }
}
