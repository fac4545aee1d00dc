package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrightnessContrastEffect;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
public class EmfPlusBrightnessContrastEffectReader {
    /**
     * Reads the brightness-contrast effect from EMF+ file.
     *
     * @param reader Cannot be null.
     * @return EmfPlusBrightnessContrastEffect object.
     */
    public static EmfPlusBrightnessContrastEffect read(BinaryReader reader) {
        EmfPlusBrightnessContrastEffect obj = new EmfPlusBrightnessContrastEffect();

        obj.setBrightnessLevel(reader.readInt32());
        obj.setContrastLevel(reader.readInt32());

        return obj;
    }
}
