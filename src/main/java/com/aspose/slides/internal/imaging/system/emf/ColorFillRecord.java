/*
 * Parses a metafile record that carries a bitmap with a frame, destination rectangle, raster
 * operation, transform, colour and flags, and draws that bitmap. read consumes the payload at
 * fixed field widths. It validates the bitmap header and bits ranges against the whole buffer
 * before DibBitmap.read decodes them. getTotalSize adds the decoded bitmap's size to the fixed
 * part. render needs read to have set bitmap, and it draws the bitmap with the stored operation
 * from frame to destRect.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

final class ColorFillRecord extends Chunk {

    public void read(byte[] buffer, int offset, int payloadSize) throws ParseException, IOException {
        // Bitmap header and bits offsets are relative to the record start, 8 bytes ahead of the
        // payload offset handed in.
        int recordStart = offset - 8;

        bounds = ByteReader.readRectangle(buffer, offset);
        offset += 16;
        //(x0,y0)
        Point clipOrigin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        Dimension clipSize = ByteReader.readDimension(buffer, offset);
        offset += 8;
        frame = new Rectangle(clipOrigin, clipSize);
        //rop
        rasterOp = ByteReader.readInt(buffer, offset);
        offset += 4;
        //Destination rectangle origin
        Point srcOrgin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        //Affine transformation
        transform = ByteReader.readAffineTransform(buffer, offset);
        offset += 24;
        color = ByteReader.readColor(buffer, offset);
        offset += 4;
        flags = ByteReader.readInt(buffer, offset);
        offset += 4;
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
        //Destination rectangle
        Dimension dstSize = ByteReader.readDimension(buffer, offset);
        offset += 8;
        // destRect pairs the point read after rasterOp, at payload byte 36, with the size read
        // last, at payload byte 92, so its two halves lie 56 bytes apart.
        destRect = new Rectangle(srcOrgin, dstSize);
        checkRange(buffer, (long) recordStart + bitmapHeaderOffset, headerSize);
        checkRange(buffer, (long) recordStart + bitsOffset, bitsSize);
        int headerOffset = recordStart + bitmapHeaderOffset;
        bitmap = new DibBitmap();
        bitmap.read(buffer, headerOffset, headerSize, recordStart + bitsOffset, bitsSize);
    }

    /**
     * Returns at once for a zero length, so an empty header or bits section is never rejected by
     * position. A negative length or a slice past the buffer end throws IOException. The start is
     * a long so that recordStart plus an offset cannot overflow.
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
        return 77;
    }

    public int getTotalSize() {
        // 100 is what read steps over: 16+8+8+4+8+24+4+4+16+8. A null bitmap contributes 0.
        int size = 100;
        size += bitmap != null ? bitmap.getSize() : 0;
        return size;
    }

    public void readTail(byte[] buffer, int offset) {
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException {
        canvas.drawBitmap(rasterOp, bitmap.bits, frame, destRect);
        super.render(canvas, metafile, recordIndex);
    }

    Rectangle bounds;
    Rectangle frame;
    Rectangle destRect;
    AffineTransform transform;

    Color color;

    int flags;

    int rasterOp;
    DibBitmap bitmap;
}
