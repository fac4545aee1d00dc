/*
 * Reads linear gradient brush data in stream order: flags, wrap mode, a RectF, start and end
 * colours and two reserved Int32 values, then optional data whose layout depends on the flags.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLinearGradientBrushData;

class EmfPlusLinearGradientBrushDataReader {
    public static EmfPlusLinearGradientBrushData read(BinaryReader reader)
    {
        EmfPlusLinearGradientBrushData obj = new EmfPlusLinearGradientBrushData();
        obj.setBrushDataFlags(reader.readInt32());
        obj.setWrapMode(reader.readInt32());
        obj.setRectF(EmfPlusRectFReader.read(reader).Clone());
        obj.setStartArgb32Color(EmfPlusArgbReader.read(reader));
        obj.setEndArgb32Color(EmfPlusArgbReader.read(reader));
        obj.setReserved1(reader.readInt32());
        obj.setReserved2(reader.readInt32());
        // This read must stay last: the optional data follows the fixed fields, and the flags read
        // first are passed to its reader.
        obj.setOptionalData(new EmfPlusLinearGradientBrushOptionalDataReader(obj.getBrushDataFlags()).read(reader));
        return obj;
    }
}
