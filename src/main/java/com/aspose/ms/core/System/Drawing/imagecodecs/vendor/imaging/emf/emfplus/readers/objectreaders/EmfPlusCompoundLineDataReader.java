/*
 * Reads a compound-line record: an Int32 count followed by that many floats. The count is checked
 * against the bytes left in the stream first, so a negative or oversized count raises EmfException
 * before any float is read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCompoundLineData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

class EmfPlusCompoundLineDataReader {
    public static EmfPlusCompoundLineData read(BinaryReader reader)
    {
        EmfPlusCompoundLineData obj = new EmfPlusCompoundLineData();
        obj.setCompoundLineDataSize(reader.readInt32());
        int count = obj.getCompoundLineDataSize();
        // The product is taken in long: a count of 1073741824 times 4 is 4294967296, which in int
        // arithmetic would wrap to 0 and pass the check.
        if (count < 0 || (long)count * 4 > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
            throw new EmfException("Invalid compound line data size.");
        obj.setCompoundLineData(CommonReadersHelper.readFloats(count, reader));
        return obj;
    }
}
