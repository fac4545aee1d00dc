/*
 * Reads the optional paths of a custom line cap, driven by a flags word supplied at construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCapOptionalData;

class EmfPlusCustomLineCapOptionalDataReader {
    private final int flags;

    public EmfPlusCustomLineCapOptionalDataReader(int flags)
    {
        this.flags = flags;
    }

    public final EmfPlusCustomLineCapOptionalData read(BinaryReader reader)
    {
        EmfPlusCustomLineCapOptionalData obj = new EmfPlusCustomLineCapOptionalData();

        // Bit 1 selects a fill path and bit 2 an outline path. With both set, the fill path is
        // read first; with neither set, no setter is called and no bytes are consumed.
        if ((flags & 1) > 0)
        {
            obj.setFillData(EmfPlusFillPathReader.read(reader));
        }

        if ((flags & 2) > 0)
        {
            obj.setOutlineData(EmfPlusLinePathReader.read(reader));
        }

        return obj;
    }
}
