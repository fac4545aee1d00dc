/*
 * Parses a stretch-blit metafile record and draws its bitmap from a source rectangle into a
 * destination rectangle with the stored raster operation. read takes fixed-width fields and checks
 * that the header and bits slices fit in the buffer; their offsets count from the record start. It
 * then hands both slices to DibBitmap. render depends on read having set bitmap.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

final class StretchBltRecord extends Chunk {

    public void read(byte[] buffer, int offset, int payloadSize) throws ParseException, IOException {
        int recordStart = offset - 8;

        bounds = ByteReader.readRectangle(buffer, offset);
        offset += 16;
        //(x0,y0)
        Point clipOrigin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        //Source rectangle
        Point srcOirgin = ByteReader.readPoint(buffer, offset);
        offset += 8;
        Dimension srcSize = ByteReader.readDimension(buffer, offset);
        offset += 8;
        src = new Rectangle(srcOirgin, srcSize);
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
        flags = ByteReader.readInt(buffer, offset);
        offset += 4;
        //rop
        rasterOp = ByteReader.readInt(buffer, offset);
        offset += 4;
        //Destination rectangle
        dest = new Rectangle(clipOrigin, ByteReader.readDimension(buffer, offset));
        offset += 8;
        // Relative offsets become absolute positions by adding recordStart, 8 bytes before the
        // payload. A zero-length slice skips the check.
        checkRange(buffer, (long) recordStart + bitmapHeaderOffset, headerSize);
        checkRange(buffer, (long) recordStart + bitsOffset, bitsSize);
        int headerOffset = recordStart + bitmapHeaderOffset;
        bitmap = new DibBitmap();
        bitmap.read(buffer, headerOffset, headerSize, recordStart + bitsOffset, bitsSize);
    }

    private static void checkRange(byte[] buffer, long start, int length) throws IOException {
        if (length == 0) {
            return;
        }
        if (length < 0 || start < 0 || start + length > buffer.length) {
            throw new IOException("Bitmap data lies outside of the record buffer");
        }
    }

    public int getFixedSize() {
        return 81;
    }

    public int getTotalSize() {
        // 32 + 32 + 8 = 72, the bytes read steps over: bounds 16, two points 16, source size 8,
        // four offsets 16, flags and rop 8, destination size 8. The bitmap size is added when a
        // bitmap is present.
        int size = +32 + 32 + 8;
        size += bitmap != null ? bitmap.getSize() : 0;
        return size;
    }

    public void readTail(byte[] buffer, int offset) {
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException {
        // The destination rectangle comes before the source in this call.
        canvas.drawBitmap(rasterOp, bitmap.bits, dest, src);
        super.render(canvas, metafile, recordIndex);
    }

    Rectangle bounds;
    Rectangle dest;
    Rectangle src;
    int flags;
    int rasterOp;
    DibBitmap bitmap;
}
