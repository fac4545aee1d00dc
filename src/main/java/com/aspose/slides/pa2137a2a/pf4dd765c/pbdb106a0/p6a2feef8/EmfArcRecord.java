/*
 * Parses an arc record body into a center, radius and two angles, then on apply adds an open arc
 * to the canvas shape before the base record handling runs.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Point;
import java.awt.geom.Arc2D;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class EmfArcRecord extends EmfRecord {
    Point center;
    int radius;
    float startAngle;
    float sweepAngle;

    /**
     * Reads 20 bytes, matching getSize: center point (8), radius (4), then start and sweep angles
     * as little-endian floats (4 each).
     */
    public void parseBody(byte[] bytes, int offset, int bytesLeft) throws ParseException, IOException {
        center = ByteReader.readPoint(bytes, offset);
        offset += 8;
        radius = ByteReader.readInt(bytes, offset);
        offset += 4;
        ByteBuffer buf = ByteBuffer.wrap(bytes, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        startAngle = buf.getFloat();
        sweepAngle = buf.getFloat();
    }

    @Override
    public int getType() {
        return 41;
    }

    @Override
    public int getSize() {
        return 20;
    }

    @Override
    public void readExtra(byte[] bytes, int offset) {
    }

    @Override
    public void apply(Canvas2 canvas, EmfMetafile parser, int nrec) throws ParseException {
        // The bounding box is the square around the center; center (10,10) with radius 5 gives
        // x=5, y=5, width=height=10. OPEN leaves the arc ends unjoined.
        canvas.appendShape( new Arc2D.Float(
                center.x - radius, center.y - radius,
                radius * 2, radius * 2,
                startAngle, sweepAngle, Arc2D.OPEN) );
        super.apply(canvas, parser, nrec);
    }
}
