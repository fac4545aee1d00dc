/*
 * Base for records that carry a bitmap placed at dstX, dstY. read parses six ints, checks the
 * header and bits ranges against the record and decodes them into pixelData. render wraps
 * pixelData.image in a Brush and stores it on the canvas before the Chunk rendering.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.io.IOException;

abstract class PixelRecord extends Chunk
{
    int dstX;
    int dstY;
    DibBitmap pixelData;

    public void read(byte[] bytes, int offset, int length) throws ParseException, IOException
    {
        // offsets in the record are relative to its start, 8 bytes before the payload
        int recordStart = offset - 8;
        // The end is capped at the array length, so ranges are checked against bytes that actually
        // exist.
        int recordEnd = Math.min(offset + length, bytes.length);
        dstX = ByteReader.readInt(bytes, offset);
        offset += 4;
        dstY = ByteReader.readInt(bytes, offset);
        offset += 4;
        int headerOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int headerSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        int bitsOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int bitsSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        // The header offset only moves reading forward. With recordStart 100, a stored 24 gives
        // 124, which is before 132 where the fields end, so reading stays at 132.
        if (recordStart + headerOffset > offset) {
            offset = recordStart + headerOffset;
        }
        checkRange(offset, headerSize, recordStart, recordEnd);
        checkRange(recordStart + bitsOffset, bitsSize, recordStart, recordEnd);
        pixelData = new DibBitmap();
        pixelData.read(bytes, offset, headerSize, recordStart + bitsOffset, bitsSize);
    }

    private static void checkRange(int start, int size, int lower, int upper) throws IOException
    {
        // Size 0 passes; otherwise the range must lie between lower and upper, and size is
        // compared with upper - start to avoid overflow.
        if (size != 0 && (start < lower || size < 0 || start > upper || size > upper - start)) {
            throw new IOException("Bitmap data outside of record");
        }
    }

    public int getSize()
    {
        return 24 + pixelData.getSize();
    }

    public void write(byte[] bytes, int offset)
    {
    }

    public void render(Canvas2 canvas, EmfMetafile metafile, int recordIndex) throws ParseException
    {
        Brush brush = new Brush(pixelData.image);
        // The brush is stored under the value read into dstX.
        canvas.storeObject(dstX, brush);
        super.render(canvas, metafile, recordIndex);
    }
}
