package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlurEffect;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
public class EmfPlusBlurEffectReader {
    /**
     * Reads the Blur effect from EMF+ file.
     *
     * @param reader Cannot be null.
     * @return EmfPlusBlurEffect object.
     */
    public static EmfPlusBlurEffect read(BinaryReader reader) {
        EmfPlusBlurEffect obj = new EmfPlusBlurEffect();
        obj.setBlurRadius(reader.readSingle());
        obj.setExpandEdge(reader.readInt32() > 0);
        return obj;
    }
}
