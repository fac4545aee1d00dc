package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPenData;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
class EmfPlusPenDataReader
{
    public static EmfPlusPenData read(BinaryReader reader)
    {
        EmfPlusPenData obj = new EmfPlusPenData();
        obj.setPenDataFlags(reader.readInt32());
        obj.setPenUnit(reader.readInt32());
        obj.setPenWidth(reader.readSingle());
        /*
         *   Value  Meaning
         *   0x0001 TransformMatrix                    Defines the transform matrix.
         *   0x0002 StartCap Defines the line start cap.
         *   0x0004 EndCap Defines the line end cap.
         *   0x0008 Join Defines the line join.
         *   0x0010 MiterLimit Defines the miter limit, in world units.
         *   0x0020 LineStyle                          Defines the line style.
         *   0x0040 DashedLineCapType Defines the dashed line cap type.
         *   0x0080 DashedLineOffset Defines the dashed line offset, in PageUnits.
         *   0x0100 DashedLinePattern Defines the dashed line pattern.
         *   0x0200 PenAlignment Defines the pen alignment.
         *   0x0400 CompoundLineData                   Defines the compound line data.
         *   0x0800 CustomStartCap Defines the custom line start cap.
         *   0x1000 CustomEndCap Defines the custom line end cap.
         */

        obj.setOptionalData(new EmfPlusPenOptionalDataReader(obj.getPenDataFlags()).read(reader));
        return obj;
    }
}
