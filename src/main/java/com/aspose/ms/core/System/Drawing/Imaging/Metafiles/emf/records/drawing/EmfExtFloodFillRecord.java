/*
 * Stores a flood-fill record as a point, a color and a mode word, serialized as 16 little-endian
 * bytes: 8 for the point, 4 for the color and 4 for the mode. read and write use the same field
 * order and byte counts, and getInheritedSize reports the same 16.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

/**
 * Implements ExtFloodFill Record.
 */
public final class EmfExtFloodFillRecord extends EmfRecord {

    /**
     * These constants name the two mode values; read stores the mode word as found without
     * comparing it to them.
     */
    static final int FLOODFILLBORDER = 0x0;
    static final int FLOODFILLSURFACE = 0x1;

    Point point;
    Color color;
    int mode;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        point = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        color = LittleEndian.getCOLOREF(data, offset);
        offset += 4;
        mode = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public int getId() {
        return 53;
    }

    @Override
    public int getInheritedSize() {
        return 16;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putPOINTL(data, offset, point);
        offset += 8;
        LittleEndian.putCOLOREF(data, offset, color);
        offset += 4;
        LittleEndian.putDWORD(data, offset, mode);
        // Returns the offset past the 16 bytes written, matching getInheritedSize.
        return offset += 4;
    }

}
