/*
 * Reads dashed-line data as an Int32 count followed by that many floats. The count is validated
 * against the remaining stream length first, so a negative count, or one needing more bytes than
 * remain, raises EmfException before any float is read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusDashedLineData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

class EmfPlusDashedLineDataReader {
    public static EmfPlusDashedLineData read(BinaryReader reader)
    {
        EmfPlusDashedLineData obj = new EmfPlusDashedLineData();
        obj.setDashedLineDataSize(reader.readInt32());
        int count = obj.getDashedLineDataSize();
        // Each float takes four bytes, so with 40 bytes left a count of 10 passes and 11 throws.
        // The long cast keeps the product from wrapping.
        if (count < 0 || (long)count * 4 > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
            throw new EmfException("Invalid dashed line data size.");
        obj.setDashedLineData(CommonReadersHelper.readFloats(count, reader));
        return obj;
    }
}
