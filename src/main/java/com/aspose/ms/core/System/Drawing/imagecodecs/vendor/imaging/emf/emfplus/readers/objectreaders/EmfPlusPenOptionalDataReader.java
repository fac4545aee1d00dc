/*
 * Reads the optional fields of an EMF+ pen. The reader tests one bit of the pen data flags per
 * field, from 0x0001 up to 0x1000, and reads only the fields whose bits are set.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPenOptionalData;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures ReadOptionalData.
 */
class EmfPlusPenOptionalDataReader
{
    /**
     * Pen data flags given by the caller; they decide which fields are present.
     */
    private final int flags;

    public EmfPlusPenOptionalDataReader(int flag)
    {
        flags = flag;
    }

    /**
     * The checks follow the order of the fields in the stream. Nothing records which fields were
     * skipped, so reordering the checks would misread every later field. For example, flags 0x0006
     * read a start cap and then an end cap, 8 bytes in all.
     */
    public final EmfPlusPenOptionalData read(BinaryReader reader)
    {
        EmfPlusPenOptionalData obj = new EmfPlusPenOptionalData();
        if ((flags & 0x0001) > 0)
        {
            obj.setTransformMatrix(EmfPlusTransformMatrixReader.read(reader));
        }
        if ((flags & 0x0002) > 0)
        {
            obj.setStartCap(reader.readInt32());
        }
        if ((flags & 0x0004) > 0)
        {
            obj.setEndCap(reader.readInt32());
        }
        if ((flags & 0x0008) > 0)
        {
            obj.setJoin(reader.readInt32());
        }
        if ((flags & 0x0010) > 0)
        {
            // The miter limit is a 4-byte float, unlike the integer cap and join fields before it.
            obj.setMiterLimit(reader.readSingle());
        }
        if ((flags & 0x0020) > 0)
        {
            obj.setLineStyle(reader.readInt32());
        }
        if ((flags & 0x0040) > 0)
        {
            obj.setDashedLineCapType(reader.readInt32());
        }
        if ((flags & 0x0080) > 0)
        {
            // The dash offset is also read as a float.
            obj.setDashOffset(reader.readSingle());
        }
        if ((flags & 0x0100) > 0)
        {
            // The dashed line, compound line and custom cap fields are variable-length structures,
            // each handed to its own reader.
            obj.setDashedLineData(EmfPlusDashedLineDataReader.read(reader));
        }
        if ((flags & 0x0200) > 0)
        {
            obj.setPenAlignment(reader.readInt32());
        }
        if ((flags & 0x0400) > 0)
        {
            obj.setCompoundLineData(EmfPlusCompoundLineDataReader.read(reader));
        }
        if ((flags & 0x0800) > 0)
        {
            obj.setCustomStartCapData(EmfPlusCustomStartCapDataReader.read(reader));
        }
        if ((flags & 0x1000) > 0)
        {
            obj.setCustomEndCapData(EmfPlusCustomEndCapDataReader.read(reader));
        }

        return obj;
    }
}
