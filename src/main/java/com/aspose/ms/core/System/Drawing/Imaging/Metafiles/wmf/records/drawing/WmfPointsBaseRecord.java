/*
 * Base for records carrying a list of points: a two-byte count followed by four bytes per point,
 * read into and written from a single array. read replaces the whole array, and a count of 0 gives
 * an empty array.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Point;
import java.io.IOException;

public abstract class WmfPointsBaseRecord extends WmfRecord {

    protected Point[] points;

    protected WmfPointsBaseRecord() {
    }

    protected WmfPointsBaseRecord(Point[] points) {
        this.points = points;
    }

    public void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException {
        int pointsCount = LittleEndian.getUWORD(data, offset);
        offset += 2;
        points = new Point[pointsCount];
        for (int i = 0; i < pointsCount; i++, offset += 4) {
            points[i] = LittleEndian.getPOINTS(data, offset);
        }
    }

    /**
     * Example: three points take 2 + 3 × 4 = 14 bytes, and an empty list takes 2.
     */
    public int getInheritedSize() {
        return 2 + points.length * 4;
    }

    public int write(byte[] data, int offset) {
        // The count is written as a short, taken from the array's length.
        LittleEndian.putWORD(data, offset, (short) points.length);
        offset += 2;
        for (int i = 0; i < points.length; i++, offset += 4) {
            LittleEndian.putPOINTS(data, offset, points[i]);
        }
        return offset;
    }
}
