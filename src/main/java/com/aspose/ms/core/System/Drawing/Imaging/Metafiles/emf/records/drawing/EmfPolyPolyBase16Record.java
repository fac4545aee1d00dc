/*
 * Shared body for records holding several point lists of 16-bit points. The layout is 16 bytes of
 * bounds, a list count, a total point count, one 4-byte size per list, then every point at 4
 * bytes, list after list. read validates all counts before filling the jagged points array. write
 * emits the same layout from points and pointsCount.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public abstract class EmfPolyPolyBase16Record extends EmfRecord
{
    Rectangle bounds;
    /**
     * Total points across all lists. It must equal the sum of the inner array lengths, since write
     * emits it as the declared total.
     */
    int pointsCount;
    Point[][] points;

    public EmfPolyPolyBase16Record()
    {
    }

    public EmfPolyPolyBase16Record(Point[][] points, Rectangle bounds)
    {
        this.points = points;
        this.bounds = bounds;

        recalculatePointsCount();
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        int polysCount = LittleEndian.getDWORD(data, offset);
        offset += 4;

        pointsCount = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Rejects negative counts, and counts whose size table plus points would not fit after the
        // 24 header bytes; long math avoids int overflow.
        if (polysCount < 0 || pointsCount < 0 || (long) polysCount * 4 + (long) pointsCount * 4 > length - 24)
            throw new IOException("Can't read PolyPoly");

        points = new Point[polysCount][];

        int sum = 0;
        for (int i = 0; i < polysCount; i++, offset += 4)
        {
            int pointsInPolyCount = LittleEndian.getDWORD(data, offset);
            // Each size must fit in what remains of the declared total, so the running sum never
            // exceeds pointsCount. For example, a total of 5 with sizes 3 then 3 fails at the
            // second size.
            if (pointsInPolyCount < 0 || pointsInPolyCount > pointsCount - sum)
                throw new IOException("Can't read PolyPoly");
            points[i] = new Point[pointsInPolyCount];

            sum += pointsInPolyCount;
        }

        // Sizes adding up to less than the total are also rejected, so the points read below stay
        // within the length checked above.
        if (sum != pointsCount)
            throw new IOException("Can't read PolyPoly");

        for (int i = 0; i < points.length; i++)
            for (int j = 0; j < points[i].length; j++, offset += 4)
                points[i][j] = LittleEndian.getPOINTS(data, offset);
    }

    public int getInheritedSize()
    {
        int polysCount = (this.points != null) ? this.points.length : 0;

        // 24 header bytes, plus 4 per list size, plus 4 per point: 2 lists of 3 and 2 points give
        // 24 + 8 + 20 = 52.
        return 4 * (6 + polysCount) + pointsCount * 4;
    }

    /**
     * Only the array constructor calls this here; code that replaces points later must call it
     * again to keep pointsCount in step.
     */
    void recalculatePointsCount()
    {
        pointsCount = 0;
        for (int i = 0; i < points.length; i++)
            pointsCount += points[i].length;
    }

    public int write(byte[] data, int offset)
    {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putDWORD(data, offset, points.length);
        offset += 4;

        LittleEndian.putDWORD(data, offset, pointsCount);
        offset += 4;

        for (int i = 0; i < points.length; i++, offset += 4)
            LittleEndian.putDWORD(data, offset, points[i].length);

        for (int i = 0; i < points.length; i++)
            for (int j = 0; j < points[i].length; j++, offset += 4)
                LittleEndian.putPOINTS(data, offset, points[i][j]);

        return offset;
    }
}
