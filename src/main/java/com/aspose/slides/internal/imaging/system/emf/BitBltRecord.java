/*
 * Parses one bit-block-transfer metafile record from a byte buffer and paints its bitmap. read
 * walks the payload at fixed field widths and keeps the bounds, destination origin, clip
 * rectangle, transform and operation codes in fields. It then bounds-checks the embedded bitmap
 * header and bits and hands both to a DibBitmap. render must follow read, because it dereferences
 * bitmap; it draws the bitmap at origin with the clip rectangle's size and then defers to
 * Chunk.render.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

final class BitBltRecord extends Chunk {

    public void read(byte[] buffer, int offset, int payloadSize) throws ParseException, IOException {
        // The bitmap offsets read below count from 8 bytes before offset, the start of the record
        // rather than its payload. For example, offset 108 gives recordStart 100, so a header
        // offset of 92 points to byte 192.
        int recordStart = offset - 8;

        bounds = ByteReader.readRectangle(buffer, offset);
        offset += 16;
        //(x0,y0)
        origin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        //Clip rectangle
        Point clipOrigin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        Dimension clipSize = ByteReader.readDimension(buffer, offset);
        offset += 8;
        clipRect = new Rectangle(clipOrigin, clipSize);
        //Affine transformation
        transform = ByteReader.readAffineTransform(buffer, offset);
        offset += 24;
        //Offset to bitmap header
        int bitmapHeaderOffset = ByteReader.readInt(buffer, offset);
        offset += 4;
        //Size of the bitmap header
        int headerSize = ByteReader.readInt(buffer, offset);
        offset += 4;
        //Offset to bitmap bits
        int bitsOffset = ByteReader.readInt(buffer, offset);
        offset += 4;
        //Size of the bitmap bits
        int bitsSize = ByteReader.readInt(buffer, offset);
        offset += 4;
        rasterOp = ByteReader.readInt(buffer, offset);
        offset += 4;
        srcType = ByteReader.readInt(buffer, offset);
        offset += 4;
        reserved = ByteReader.readInt(buffer, offset);
        offset += 4;
        // Both ranges are checked before DibBitmap.read sees them. The long sum keeps a large
        // offset from wrapping into a negative int that would slip past the test.
        checkRange(buffer, (long) recordStart + bitmapHeaderOffset, headerSize);
        checkRange(buffer, (long) recordStart + bitsOffset, bitsSize);
        int headerOffset = recordStart + bitmapHeaderOffset;
        bitmap = new DibBitmap();
        bitmap.read(buffer, headerOffset, headerSize, recordStart + bitsOffset, bitsSize);
    }

    /**
     * A zero length passes whatever the start. Otherwise the slice [start, start+length) must sit
     * inside the buffer; for example, start 192 with length 40 needs at least 232 bytes.
     */
    private static void checkRange(byte[] buffer, long start, int length) throws IOException {
        if (length == 0) {
            return;
        }
        if (length < 0 || start < 0 || start + length > buffer.length) {
            throw new IOException("Bitmap data lies outside of the record buffer");
        }
    }

    public int getFixedSize() {
        return 80;
    }

    public int getTotalSize() {
        // 92 equals the bytes read consumes from offset (16+8+8+8+24+16+12). The bitmap adds its
        // own size, or 0 before read has run.
        int size = 92;
        size += bitmap != null ? bitmap.getSize() : 0;
        return size;
    }

    public void readTail(byte[] buffer, int offset) {
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException {
        // The operation code passed here is a fixed constant, not the stored rasterOp, and no
        // source rectangle is given.
        canvas.drawBitmap(13369376, bitmap.bits, new Rectangle(origin, clipRect.getSize()), null);
        super.render(canvas, metafile, recordIndex);
    }

    Rectangle bounds;
    Point origin;
    Rectangle clipRect;
    AffineTransform transform;

    int rasterOp;
    int srcType;
    int reserved;
    DibBitmap bitmap;
}
