/*
 * Parses a record that holds several polygons: a bounding rectangle, a polygon count, a total
 * point count, one point count per polygon, then the points. Each count is checked against the
 * bytes left before any array is built.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

abstract class PolyPolygonRecord extends MetafileRecord {
    Rectangle bounds;
    int pointCount;
    Point[][] polyPoints;

    public void parse(byte[] data, int firstParameterOffset, int length) throws IOException {
        int offset = firstParameterOffset;
        this.bounds = LittleEndianReader.readRectangle(data, offset);
        // The rectangle is four 4-byte integers.
        offset += 4 * 4;
        int polyCount = LittleEndianReader.readInt(data, offset);
        offset += 4;
        this.pointCount = LittleEndianReader.readInt(data, offset);
        offset += 4;
        // A count larger than the remaining bytes could hold at 4 bytes each is rejected before
        // allocating.
        if (polyCount < 0 || polyCount > (data.length - offset) / 4) {
            throw new IOException("Can't read PolyPoly");
        }
        this.polyPoints = new Point[polyCount][];
        // Kept as a long so a large sum of counts cannot overflow before the bound check.
        long count = 0;
        for (int i = 0; i < polyCount; ++i) {
            int pointCount = LittleEndianReader.readInt(data, offset);
            offset += 4;
            if (pointCount < 0 || count + pointCount > (data.length - offset) / 8) {
                throw new IOException("Can't read PolyPoly");
            }
            this.polyPoints[i] = new Point[pointCount];
            count += pointCount;
        }
        // The per-polygon counts must add up exactly to the declared total.
        if (count != this.pointCount) {
            throw new IOException("Can't read PolyPoly");
        }
        for (int p = 0; p < this.polyPoints.length; ++p) {
            for (int i = 0; i < this.polyPoints[p].length; ++i) {
                this.polyPoints[p][i] = LittleEndianReader.readPoint(data, offset);
                offset += 2 * 4;
            }
        }
    }

    /**
     * Six 4-byte fields (rectangle, polygon count, point count), one count per polygon, and 8
     * bytes per point. Two polygons of 3 points give 4 × 8 + 6 × 8 = 80.
     */
    public int getRecordSize() {
        return 4 * (6 + (this.polyPoints != null ? this.polyPoints.length : 0)) + this.pointCount * 8;
    }

    public void skipData(byte[] data, int offset) {
    }
}
