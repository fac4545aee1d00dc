/*
 * Reads focus-scale data: an Int32 count followed by X and Y scale floats, twelve bytes in all.
 * The count is stored as read and not checked.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFocusScaleData;

class EmfPlusFocusScaleDataReader {
    public static EmfPlusFocusScaleData read(BinaryReader reader)
    {
        EmfPlusFocusScaleData obj = new EmfPlusFocusScaleData();
        obj.setFocusScaleCount(reader.readInt32());
        obj.setFocusScaleX(reader.readSingle());
        obj.setFocusScaleY(reader.readSingle());
        return obj;
    }
}
