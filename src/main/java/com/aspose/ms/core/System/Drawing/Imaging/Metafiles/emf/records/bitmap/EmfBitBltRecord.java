/*
 * Parses, writes and draws a bit-block-transfer record that may or may not carry a bitmap. read
 * decodes the fixed fields and, when the bitmap header offset is non-zero, the embedded bitmap.
 * write emits the same layout, with the bitmap header at byte 100, or with 16 zero bytes in the
 * offset fields when no bitmap is held. doRender draws the bitmap through the player with the
 * record's raster operation, or, without a bitmap, fills the destination with a composite chosen
 * by the raster operation code.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

public final class EmfBitBltRecord extends EmfRecord {
    Rectangle bounds;
    Rectangle destination;
    int rasterOperation;
    Point sourcePosition;
    AffineTransform sourceTransform;
    Color sourceBkColor;
    int usageSrc;
    BitmapData image;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Offsets stored in the record are relative to the record start, 8 bytes before the
        // payload at offset; the record end passed to checkBounds adds those 8 bytes back to
        // length.
        int offsetBase = offset - 8;

        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        Point destinationPoint = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        Dimension destinationSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;
        destination = new Rectangle(destinationPoint, destinationSize);

        rasterOperation = LittleEndian.getDWORD(data, offset);
        offset += 4;

        sourcePosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        sourceTransform = LittleEndian.getXFORM(data, offset);
        offset += 24;

        sourceBkColor = LittleEndian.getCOLOREF(data, offset);
        offset += 4;

        usageSrc = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bmiOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bmiSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bitsOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int bitsSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        offset = offsetBase + bmiOffset;
        // A zero header offset means no bitmap: image stays null, which both write and doRender
        // test for.
        if (bmiOffset != 0) {
            checkBounds(data, offsetBase, offsetBase + 8 + length, bmiOffset, bmiSize);
            checkBounds(data, offsetBase, offsetBase + 8 + length, bitsOffset, bitsSize);
            image = new BitmapData();
            image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);
        }
    }

    @Override
    public int getId() {
        return 76;
    }

    @Override
    public int getInheritedSize() {
        // 92 bytes of fixed payload fields plus the bitmap; the bitmap data then starts at byte
        // 100 of the record, after the 8-byte header.
        return 92 + (image != null ? image.getSize() : 0);
    }

    @Override
    public int write(byte[] data, int offset) {
        int offsetBase = offset - 8;

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putPOINTL(data, offset, destination.getLocation());
        offset += 8;
        LittleEndian.putSIZEL(data, offset, destination.getSize());
        offset += 8;

        LittleEndian.putDWORD(data, offset, rasterOperation);
        offset += 4;

        LittleEndian.putPOINTL(data, offset, sourcePosition);
        offset += 8;

        LittleEndian.putXFORM(data, offset, sourceTransform);
        offset += 24;

        LittleEndian.putCOLOREF(data, offset, sourceBkColor);
        offset += 4;

        LittleEndian.putDWORD(data, offset, usageSrc);
        offset += 4;

        if (image == null) {
            // With no bitmap, the four offset and size fields are written as zeros, which read
            // treats as no bitmap.
            Arrays.fill(data, offset, offset + 4 * 4, (byte) 0);
            offset += 4 * 4;
        } else {
            int bmiOffset = 100;
            int bmiSize = image.getBmiSize();
            // The bits follow the header directly, e.g. a 40-byte header gives bitsOffset 140;
            // this holds only if image.write emits them in that order with no gap.
            int bitsOffset = bmiOffset + bmiSize;
            int bitsSize = image.getBitsSize();

            LittleEndian.putDWORD(data, offset, bmiOffset);
            offset += 4;
            LittleEndian.putDWORD(data, offset, bmiSize);
            offset += 4;
            LittleEndian.putDWORD(data, offset, bitsOffset);
            offset += 4;
            LittleEndian.putDWORD(data, offset, bitsSize);
            offset += 4;

            offset = image.write(data, offset);
        }

        return offset;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        BufferedImage imageToDraw = null;
        if (image != null) {
            imageToDraw = image.getImage();
            // Negative destination sizes are flipped before drawing so the player gets a rectangle
            // with non-negative width and height.
            Rectangle rectangle = ensurePositiveSize(destination);
            target.drawImage(rasterOperation, imageToDraw, rectangle, null);
        }
        else if (rasterOperation == 15728673) {
            target.fillShape(destination);
        }
        else if (rasterOperation == 5898313) {
            target.fillShape(MetafilePlayer.SrcDstXorComposite, destination);
        }
        else if (rasterOperation == 10485961) {
            target.fillShape(MetafilePlayer.SrcDstAndComposite, destination);
        }
        else if (rasterOperation == 11141161) {
            target.fillShape(MetafilePlayer.DstComposite, destination);
        }
    }

    /**
     * Rejects negative offsets or sizes and any range that passes the record end or the array end,
     * using longs so the sum cannot overflow.
     */
    private static void checkBounds(byte[] data, int recordStart, int recordEnd, int relOffset, int size) throws IOException {
        long start = (long) recordStart + relOffset;
        long end = Math.min((long) recordEnd, (long) data.length);
        if (relOffset < 0 || size < 0 || start < 0 || start + size > end) {
            throw new IOException("Bitmap data lies outside the record");
        }
    }

    /**
     * Returns rect itself when both sizes are non-negative; otherwise returns a new rectangle
     * covering the same area, e.g. x 10 with width -30 becomes x -20 with width 30.
     */
    private Rectangle ensurePositiveSize(Rectangle rect) {
        int height = rect.height;
        int width = rect.width;
        if (height >= 0 && width >= 0) {
            return rect;
        }
        int x = rect.x;
        int y = rect.y;
        if (height < 0) {
            height = -height;
            y -= height;
        }
        if (width < 0) {
            width = -width;
            x -= width;
        }
        return new Rectangle(x, y, width, height);
    }

    public BitmapData getImage() {
        return image;
    }
}
