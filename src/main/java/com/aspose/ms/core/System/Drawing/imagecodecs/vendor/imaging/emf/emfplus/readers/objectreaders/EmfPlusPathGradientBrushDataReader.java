/*
 * Reads an EMF+ path gradient brush: flags, wrap mode, center color and point, and the surrounding
 * colors, then a boundary and the optional data. The boundary's form and the optional fields are
 * both chosen by the same flags word.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBoundaryBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathGradientBrushData;

/// WARNING! EMF+ OBJECT READER!  All same class signatures Read.
class EmfPlusPathGradientBrushDataReader
{
    public static EmfPlusPathGradientBrushData read(BinaryReader reader)
    {
        EmfPlusPathGradientBrushData obj = new EmfPlusPathGradientBrushData();

        obj.setBrushDataFlags(reader.readInt32());
        obj.setWrapMode(reader.readInt32());
        obj.setCenterArgb32Color(EmfPlusArgbReader.read(reader));
        obj.setCenterPointF(EmfPlusPointFReader.read(reader).Clone());
        obj.setSurroundingColorCount(reader.readInt32());
        // The surrounding color count read just above sets how many ARGB values follow.
        obj.setSurroundingArgb32Colors(EmfPlusArgbReader.readArray(obj.getSurroundingColorCount(), reader));

        EmfPlusBoundaryBase boundary;
        // Bit 0x1 of the brush flags means the boundary is stored as a path; when it is clear, the
        // boundary is read as point data.
        if ((obj.getBrushDataFlags() & 1) == 1)
        {
            boundary = EmfPlusBoundaryPathDataReader.read(reader);
        }
        else
        {
            boundary = EmfPlusBoundaryPointDataReader.read(reader);
        }

        obj.setBoundaryData(boundary);
        // The optional data follows the boundary in the stream, so it is read last, with the same
        // flags telling it which fields are present.
        obj.setOptionalData(new EmfPlusPathGradientBrushOptionalDataReader(obj.getBrushDataFlags()).read(reader));

        return obj;
    }
}
