/*
 * Reads the arrow variant of a custom line cap as fixed fields in stream order: three floats, four
 * Int32 values, two floats, then the fill and line hot-spot points.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCapArrowData;

class EmfPlusCustomLineCapArrowDataReader {
    public static EmfPlusCustomLineCapArrowData read(BinaryReader reader)
    {
        EmfPlusCustomLineCapArrowData obj = new EmfPlusCustomLineCapArrowData();
        obj.setWidth(reader.readSingle());
        obj.setHeight(reader.readSingle());
        obj.setMiddleInset(reader.readSingle());
        // Any positive Int32 sets the fill state; zero and negative values both leave it false.
        obj.setFillState(reader.readInt32() > 0);
        obj.setLineStartCap(reader.readInt32());
        obj.setLineEndCap(reader.readInt32());
        obj.setLineJoin(reader.readInt32());
        obj.setLineMiterLimit(reader.readSingle());
        obj.setWidthScale(reader.readSingle());
        obj.setFillHotSpot(EmfPlusPointFReader.read(reader).Clone());
        obj.setLineHotSpot(EmfPlusPointFReader.read(reader).Clone());
        return obj;
    }
}
