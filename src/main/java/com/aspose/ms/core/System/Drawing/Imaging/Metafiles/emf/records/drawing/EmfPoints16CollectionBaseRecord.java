/*
 * Shared body for records holding bounds and a list of 16-bit points, laid out as 16 bytes of
 * bounds, a 4-byte count, then 4 bytes per point. read parses this layout into the fields that
 * subclasses render. getInheritedSize and write follow the same layout, so a buffer sized by one
 * fits what the other writes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public abstract class EmfPoints16CollectionBaseRecord extends EmfRecord
{
    Rectangle bounds;
    Point[] points;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        int pointsCount = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // A negative count is rejected, as is any count needing more bytes than remain after the
        // 20 header bytes. The long cast keeps a huge count from overflowing: 600,000,000 * 4
        // exceeds int range.
        if (pointsCount < 0 || (long) pointsCount * 4 > length - 20)
            throw new IOException("Error reading points");

        points = new Point[pointsCount];
        for (int i = 0; i < pointsCount; i++, offset += 4)
            points[i] = LittleEndian.getPOINTS(data, offset);
    }

    public int getInheritedSize()
    {
        // Null points count as zero, giving 20 bytes; 3 points give 3 * 4 + 20 = 32.
        int pointsCount = (this.points != null) ? this.points.length : 0;

        return pointsCount * 4 + 20;
    }

    public int write(byte[] data, int offset)
    {
        int pointsCount = (this.points != null) ? this.points.length : 0;

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putDWORD(data, offset, pointsCount);
        offset += 4;

        for (int i = 0; i < pointsCount; i++, offset += 4)
            LittleEndian.putPOINTS(data, offset, points[i]);

        return offset;
    }
}
