/*
 * Base for text-drawing records that read bounds, a flag word and two scale factors, then hand the
 * string itself to a TextOutRecord. Subclasses choose through isCompressed how the text is read.
 * read and getTotalSize both consult it, so it must give the same answer each time.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract class ScaledPathRecord extends Chunk {

    public void read(byte[] buffer, int offset, int payloadSize) throws ParseException, IOException {
        bounds = ByteReader.readRectangle(buffer, offset);
        offset += 16;
        flags = ByteReader.readInt(buffer, offset);
        offset += 4;
        // The wrap positions the view at offset, and little-endian order must be set before the
        // two getFloat calls.
        ByteBuffer bb = ByteBuffer.wrap(buffer, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        scaleX = bb.getFloat();
        scaleY = bb.getFloat();
        offset += 8;
        points = new TextOutRecord();
        offset += points.readText(buffer, offset, -8, isCompressed());
    }

    public int getTotalSize() {
        // 28 covers the bounds, flags and two floats read before the text.
        int size = 28;
        size += points.byteSize(isCompressed());
        return size;
    }

    public void readTail(byte[] buffer, int offset) {
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException {
        canvas.drawText(points, flags, scaleX, scaleY);
        super.render(canvas, metafile, recordIndex);
    }

    protected abstract boolean isCompressed();

    Rectangle bounds;
    int flags;
    float scaleX;
    float scaleY;
    TextOutRecord points;
}
