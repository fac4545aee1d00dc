/*
 * Parses a bitmap transfer record: a fixed part with bounds, destination rectangle, raster op,
 * source point and transform, background color and usage, followed by offset/size pairs that
 * locate a bitmap and a mask elsewhere in the same byte array. Both images are read into PointData
 * objects, and getSize adds their sizes to the fixed part.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

final class EmfBitmapRecord extends EmfRecord {
    Rectangle bounds;
    Rectangle destRect;
    int rasterOp;
    Point srcPoint;
    AffineTransform srcTransform;
    Color bkColor;
    int usage;
    PointData bitmap;

    Point maskPoint;
    int maskUsage;
    PointData mask;

    @Override
    public void parseBody(byte[] bytes, int offset, int bytesLeft) throws ParseException, IOException {
        // Stored bmi/bits offsets count from 8 bytes before the body, so effOffset rebases them; a
        // body starting at offset 8 with bmiOffset 120 reads the bitmap header at 0 + 120 = 120.
        int effOffset = offset - 8;
        bounds = ByteReader.readRectangle(bytes, offset);
        offset += 16;

        Point point = ByteReader.readPoint(bytes, offset);
        offset += 8;
        Dimension dimension = ByteReader.readDimension(bytes, offset);
        offset += 8;

        // Destination rectangle combines the point (x, y) and the dimension (width, height) read
        // just above.
        destRect = new Rectangle(point, dimension);
        rasterOp = ByteReader.readInt(bytes, offset);
        offset += 4;
        srcPoint = ByteReader.readPoint(bytes, offset);
        offset += 8;
        srcTransform = ByteReader.readAffineTransform(bytes, offset);
        offset += 24;
        bkColor = ByteReader.readColor(bytes, offset);
        offset += 4;
        usage = ByteReader.readInt(bytes, offset);
        offset += 4;

        int bmiOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int bmiSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        int bitsOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int bitsSize = ByteReader.readInt(bytes, offset);
        offset += 4;

        maskPoint = ByteReader.readPoint(bytes, offset);
        offset += 8;
        maskUsage = ByteReader.readInt(bytes, offset);
        offset += 4;

        int maskbmiOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskbmiSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskbitsOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskbitsSize = ByteReader.readInt(bytes, offset);
        offset += 4;

        // Bitmap and mask are both always allocated and read with the same rebasing, so both are
        // non-null once parseBody returns.
        int pointDataOffset = effOffset + bmiOffset;
        bitmap = new PointData();
        bitmap.read(bytes, pointDataOffset, bmiSize, effOffset + bitsOffset, bitsSize);

        pointDataOffset = effOffset + maskbmiOffset;
        mask = new PointData();
        mask.read(bytes, pointDataOffset, maskbmiSize, effOffset + maskbitsOffset, maskbitsSize);
    }

    @Override
    public int getType() {
        return 78;
    }

    @Override
    public int getSize() {
        // 120 is the fixed part read in parseBody (16+8+8+4+8+24+4+4+16+8+4+16); the null checks
        // keep getSize usable before parsing.
        return 120 +
                (bitmap != null?bitmap.getSize():0) + (mask != null? mask.getSize() :0);
    }

    @Override
    public void readExtra(byte[] bytes, int offset) {

    }
}
