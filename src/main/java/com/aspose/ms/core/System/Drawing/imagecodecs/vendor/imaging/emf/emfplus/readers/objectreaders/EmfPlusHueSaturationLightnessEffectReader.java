/*
 * Reads a hue, saturation and lightness effect as three Int32 levels in that order, twelve bytes
 * in all. The values are stored as read, with no range check.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusHueSaturationLightnessEffect;

public class EmfPlusHueSaturationLightnessEffectReader {
    public static EmfPlusHueSaturationLightnessEffect read(BinaryReader reader)
    {
        EmfPlusHueSaturationLightnessEffect obj = new EmfPlusHueSaturationLightnessEffect();
        obj.setHueLevel(reader.readInt32());
        obj.setSaturationLevel(reader.readInt32());
        obj.setLightnessLevel(reader.readInt32());
        return obj;
    }
}
