/*
 * Record holding one point and one colour. read takes an 8-byte point followed by a 4-byte colour
 * reference, and write emits the same 12 bytes, matching getInheritedSize.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

public final class EmfSetPixelVRecord extends EmfRecord {
    Point point;
    Color color;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        this.point = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        // Offset is not advanced after the colour because nothing else is read.
        this.color = LittleEndian.getCOLOREF(data, offset);
    }


    @Override
    public int getId() {
        return 15;
    }

    @Override
    public int getInheritedSize() {
        return 12;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putPOINTL(data, offset, this.point);
        offset += 8;

        LittleEndian.putCOLOREF(data, offset, this.color);
        offset += 4;

        // Returns offset + 12, the position just after the colour.
        return offset;
    }
}
