/*
 * Reads a levels effect as three Int32 values, highlight, mid-tone and shadow, in that order. They
 * are stored as read, with no range check.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLevelsEffect;

public class EmfPlusLevelsEffectReader {
    public static EmfPlusLevelsEffect read(BinaryReader reader)
    {
        EmfPlusLevelsEffect obj = new EmfPlusLevelsEffect();
        obj.setHighlight(reader.readInt32());
        obj.setMidTone(reader.readInt32());
        obj.setShadow(reader.readInt32());

        return obj;
    }
}
