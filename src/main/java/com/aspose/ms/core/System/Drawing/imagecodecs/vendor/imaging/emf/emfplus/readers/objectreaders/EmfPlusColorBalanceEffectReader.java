package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusColorBalanceEffect;

/**
 * Contains methods to read the EMF+ assembling the specified EMF+ object.
 */
public class EmfPlusColorBalanceEffectReader {
    /**
     * Reads the EmfPlusColorBalanceEffect from EMF+ file.
     *
     * @param reader Must not be null.
     * @return EmfPlusColorBalanceEffect object.
     */
    public static EmfPlusColorBalanceEffect read(BinaryReader reader) {
        EmfPlusColorBalanceEffect obj = new EmfPlusColorBalanceEffect();
        obj.setCyanRed(reader.readInt32());
        obj.setMagentaGreen(reader.readInt32());
        obj.setYellowBlue(reader.readInt32());
        return obj;
    }
}
