/*
 * Reads, sizes, writes and renders a record that holds several polygons as a Point[][]. The byte
 * layout is a polygon count, then one point count per polygon, then every point as 4 bytes in
 * polygon order; read, getInheritedSize and write all follow it. render hands the whole array to
 * the player in one call, then defers to the superclass.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Point;
import java.io.IOException;

/// <summary>
/// META_POLYPOLYGON Record.
/// </summary>
public final class WmfPolyPolygonRecord extends WmfRecord {
    /**
     * Null until read or the array constructor sets it, and getInheritedSize, write and render all
     * need it set.
     */
    Point[][] points;

    public WmfPolyPolygonRecord() {
    }

    public WmfPolyPolygonRecord(Point[][] points) {
        this.points = points;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        int polysCount = LittleEndian.getUWORD(data, offset);
        offset += 2;
        // The long cast keeps the product from overflowing int.
        if ((long) polysCount * 2 > data.length - offset) {
            throw new MetafilesException("META_POLYPOLYGON record is too short.");
        }
        int pointsOffset = offset + polysCount * 2;
        points = new Point[polysCount][];
        int sum = 0;
        for (int i = 0; i < polysCount; i++) {
            int pointsInPolyCount = LittleEndian.getUWORD(data, offset);
            offset += 2;
            // sum counts the points claimed by earlier polygons, so this checks that all points so
            // far, at 4 bytes each, fit between pointsOffset and the end of data.
            if ((long) (sum + pointsInPolyCount) * 4 > data.length - pointsOffset) {
                throw new MetafilesException("META_POLYPOLYGON record is too short.");
            }
            points[i] = new Point[pointsInPolyCount];
            sum += pointsInPolyCount;
        }

        // The count loop leaves offset equal to pointsOffset, so the points are read from there.
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++, offset += 4) {
                points[i][j] = LittleEndian.getPOINTS(data, offset);
            }
        }
    }

    @Override
    public int getId() {
        return 1336;
    }

    @Override
    public int getInheritedSize() {
        int pointsNumber = 0;
        for (int i = 0; i < this.points.length; i++) {
            pointsNumber += this.points[i].length;
        }
        // Example: polygons of 3 and 4 points give 2 + 4 + 28 = 34 bytes.
        return 2 + this.points.length * 2 + pointsNumber * 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, (short) this.points.length);
        offset += 2;
        for (int i = 0; i < this.points.length; i++) {
            LittleEndian.putWORD(data, offset, (short) this.points[i].length);
            offset += 2;
        }
        for (int i = 0; i < this.points.length; i++) {
            for (int j = 0; j < this.points[i].length; j++, offset += 4) {
                LittleEndian.putPOINTS(data, offset, this.points[i][j]);
            }
        }
        return offset;
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.strokeAndFillPolyPolygon(this.points);
        super.render(target, parent, recordIndex);
    }
}
