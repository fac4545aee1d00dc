/*
 * Base for records holding a bounding rectangle and a counted list of points stored as 16-bit
 * pairs; subclasses supply the record type.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

abstract class EmfPolyPointsRecord extends EmfRecord {
    Rectangle bounds;
    Point[] points;

    @Override
    public void parseBody(byte[] bytes, int offset, int bytesLeft) throws ParseException, IOException {
        bounds = ByteReader.readRectangle(bytes, offset);
        offset += 16;
        int cnt = ByteReader.readInt(bytes, offset);
        offset += 4;
        // each point takes 4 bytes after the 20-byte fixed part
        if (cnt < 0 || (long) cnt * 4 > (long) bytesLeft - 20)
            throw new IOException("Error reading points");
        points = new Point[cnt];
        for(int k = 0; k < cnt; k++) {
            points[k] = ByteReader.readPointShort(bytes, offset);
            offset += 4;
        }
    }

    @Override
    public int getSize() {
        // Mirrors the parsed layout: 20 fixed bytes plus 4 per point, or just 20 before parsing.
        return (points != null ? points.length:0)*4 + 20;
    }

    @Override
    public void readExtra(byte[] bytes, int offset) {
    }
}
