package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusColorLookupTableEffect;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
public class EmfPlusColorLookupTableEffectReader {
    /**
     * Reads the EmfPlusColorLookupTableEffect from EMF+ file.
     *
     * @param reader Cannot be null.
     * @return EmfPlusColorLookupTableEffect object.
     */
    public static EmfPlusColorLookupTableEffect read(BinaryReader reader) {
        EmfPlusColorLookupTableEffect obj = new EmfPlusColorLookupTableEffect();
        obj.setBlueLookupTable(reader.readBytes(256));
        obj.setGreenLookupTable(reader.readBytes(256));
        obj.setRedLookupTable(reader.readBytes(256));
        obj.setAlphaLookupTable(reader.readBytes(256));
        return obj;
    }
}
