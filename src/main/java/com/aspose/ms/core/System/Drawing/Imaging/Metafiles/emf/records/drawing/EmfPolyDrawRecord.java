/*
 * A poly-draw record with 32-bit points. After the 16-byte bounds and 4-byte count come all the
 * points at 8 bytes each, then one type byte per point. read fills the inherited points and types
 * arrays that the base class turns into a path. getInheritedSize and write follow the same layout.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.io.IOException;

public final class EmfPolyDrawRecord extends EmfPolyDrawBaseRecord // RecordNumber 56
{
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        int pointsCount = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Each point costs 9 bytes, 8 for its coordinates and 1 for its type, so 3 points need 27
        // bytes after the 20 header bytes. The long cast stops the product from overflowing int.
        if (pointsCount < 0 || (long) pointsCount * 9 > length - 20)
            throw new IOException("Error reading points");

        types = new byte[pointsCount];
        points = new Point[pointsCount];
        for (int i = 0; i < pointsCount; i++, offset += 8)
            points[i] = LittleEndian.getPOINTL(data, offset);
        // Types follow the whole point block, so offset here already sits past the last point.
        for (int i = 0; i < pointsCount; i++, offset++)
            types[i] = data[offset];
    }

    @Override
    public int getId()
    {
        return 56;
    }

    public int getInheritedSize()
    {
        int pointsCount = (this.points != null) ? this.points.length : 0;

        // For 3 points this gives 20 + 27 = 47 bytes, matching what write emits.
        return 20 + pointsCount * 9;
    }

    public int write(byte[] data, int offset)
    {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        int pointsCount = (this.points != null) ? this.points.length : 0;

        LittleEndian.putDWORD(data, offset, pointsCount);
        offset += 4;

        for (int i = 0; i < pointsCount; i++, offset += 8)
            LittleEndian.putPOINTL(data, offset, points[i]);

        for (int i = 0; i < pointsCount; i++, offset++)
            data[offset] = types[i];

        return offset;
    }
}
