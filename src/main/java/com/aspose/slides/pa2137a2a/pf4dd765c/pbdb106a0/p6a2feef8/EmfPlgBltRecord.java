/*
 * Parses a parallelogram block-transfer record: a fixed part with bounds, three destination
 * points, a source rectangle, a transform, background color and usage, plus offset/size pairs
 * locating a bitmap and a mask in the same byte array. After reading both images into PointData,
 * it maps three corners of the source rectangle through the transform, and apply hands the bitmap
 * data, destination points and mapped corners to the canvas's drawPlgBlt. parseBody must run
 * before apply, which dereferences bitmap.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.IOException;

final class EmfPlgBltRecord extends EmfRecord {
    Rectangle bounds;
    /**
     * Three destination corners, allocated per instance and overwritten by each parseBody call.
     */
    Point[] points = new Point[3];
    Rectangle srcRect;
    Point2D[] transformedPoints;
    AffineTransform transform;
    Color bkColor;
    int usage;
    PointData bitmap;

    Point maskPoint;
    int maskUsage;
    PointData mask;

    @Override
    public void parseBody(byte[] bytes, int offset, int bytesLeft) throws ParseException, IOException {
        // Offsets inside the record count from 8 bytes before the body, so adding them to this
        // base gives positions in the array.
        int pointDataOffsetEff = offset - 8;
        bounds = ByteReader.readRectangle(bytes, offset);
        offset += 16;
        // Reads exactly three 8-byte points, 24 bytes in all.
        for (int i=0;i<3;++i) {
            points[i] = ByteReader.readPoint(bytes, offset);
            offset += 8;
        }
        Point point = ByteReader.readPoint(bytes, offset);
        offset += 8;

        Dimension dimension = ByteReader.readDimension(bytes, offset);
        offset += 8;

        srcRect = new Rectangle(point, dimension);

        transform = ByteReader.readAffineTransform(bytes, offset);
        offset += 24;
        bkColor = ByteReader.readColor(bytes, offset);
        offset += 4;
        usage = ByteReader.readInt(bytes, offset);
        offset += 4;

        int offBmi = ByteReader.readInt(bytes, offset);
        offset += 4;
        int cbBmi = ByteReader.readInt(bytes, offset);
        offset += 4;
        int offBits = ByteReader.readInt(bytes, offset);
        offset += 4;
        int cbBits = ByteReader.readInt(bytes, offset);
        offset += 4;

        maskPoint = ByteReader.readPoint(bytes, offset);
        offset += 8;
        maskUsage = ByteReader.readInt(bytes, offset);
        offset += 4;

        int maskofBmi = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskcbBmi = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskofBits = ByteReader.readInt(bytes, offset);
        offset += 4;
        int maskcbBits = ByteReader.readInt(bytes, offset);
        offset += 4;

        int pointDataOffset = pointDataOffsetEff + offBmi;
        bitmap = new PointData();
        bitmap.read(bytes, pointDataOffset, cbBmi, pointDataOffsetEff + offBits, cbBits);

        pointDataOffset = pointDataOffsetEff + maskofBmi;
        mask = new PointData();
        mask.read(bytes, pointDataOffset, maskcbBmi, pointDataOffsetEff + maskofBits, maskcbBits);

        // Source corners in the order top-left, top-right, bottom-left; with srcRect (0,0,10,5)
        // they are (0,0), (10,0), (0,5) before transforming.
        transformedPoints = new Point2D[] {
            new Point2D.Float(srcRect.x, srcRect.y),
            new Point2D.Float(srcRect.x + srcRect.width, srcRect.y),
            new Point2D.Float(srcRect.x, srcRect.y + srcRect.height)
        };

        // Transforms in place, with the same array as source and destination; an identity
        // transform leaves the corners unchanged.
        transform.transform(transformedPoints, 0, transformedPoints, 0, 3);
    }

    @Override
    public int getType() {
        return 79;
    }

    @Override
    public int getSize() {
        // 132 is the fixed part read in parseBody (16+24+8+8+24+4+4+16+8+4+16), plus the image
        // sizes once parsed.
        return 132 +
            (bitmap != null?bitmap.getSize():0) + (mask != null? mask.getSize() :0);
    }

    @Override
    public void readExtra(byte[] bytes, int offset) {

    }

    @Override
    public void apply(Canvas2 canvas, EmfMetafile parser, int nrec) throws ParseException {
        canvas.drawPlgBlt(bitmap.data, points, transformedPoints);
        super.apply(canvas, parser, nrec);
    }
}
