/*
 * Parses and writes a masked bit-block-transfer record that carries two bitmaps, a source image
 * and a mask, each with its own position, usage value and header and bits offsets. read decodes
 * the fixed fields and bounds-checks all four offset and size pairs before decoding either bitmap,
 * then reads the source image and the mask. write lays the fixed fields out in the same order and
 * appends the source image followed by the mask, deriving their offsets from the bitmap sizes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class EmfMaskBltRecord extends EmfRecord {
    Rectangle bounds;
    Rectangle destination;
    int rasterOperation;
    Point sourcePosition;
    AffineTransform sourceTransform;
    Color sourceBkColor;
    int usageSrc;
    BitmapData image;
    Point maskPosition;
    int usageMask;
    BitmapData maskImage;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Record-relative offsets are resolved against the record start, 8 bytes before the
        // payload; the record end passed to checkBounds adds those 8 bytes back to length.
        int offsetBase = offset - 8;

        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        Point destinationPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        Dimension destinationSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;

        destination = new Rectangle(destinationPosition, destinationSize);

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

        // The mask fields follow the source bitmap's offsets, in the same order that write emits
        // them.
        maskPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;

        usageMask = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int maskBmiOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int maskBmiSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int maskBitsOffset = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int maskBitsSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // All four ranges are checked before any bitmap is decoded, so a bad mask range fails the
        // read before the source image is built. A zero offset is not treated as absent here: both
        // bitmaps are always decoded.
        checkBounds(data, offsetBase, offsetBase + 8 + length, bmiOffset, bmiSize);
        checkBounds(data, offsetBase, offsetBase + 8 + length, bitsOffset, bitsSize);
        checkBounds(data, offsetBase, offsetBase + 8 + length, maskBmiOffset, maskBmiSize);
        checkBounds(data, offsetBase, offsetBase + 8 + length, maskBitsOffset, maskBitsSize);

        offset = offsetBase + bmiOffset;
        image = new BitmapData();
        image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);

        offset = offsetBase + maskBmiOffset;
        maskImage = new BitmapData();
        maskImage.read(data, offset, maskBmiSize, offsetBase + maskBitsOffset, maskBitsSize);
    }

    private static void checkBounds(byte[] data, int recordStart, int recordEnd, int relOffset, int size) throws IOException {
        long start = (long) recordStart + relOffset;
        long end = Math.min((long) recordEnd, (long) data.length);
        if (relOffset < 0 || size < 0 || start < 0 || start + size > end) {
            throw new IOException("Bitmap data lies outside the record");
        }
    }

    @Override
    public int getId() {
        return 78;
    }

    @Override
    public int getInheritedSize() {
        // 120 fixed payload bytes (the 92 of the plain bit-block layout plus 8 for the mask
        // position, 4 for the mask usage and 16 for the mask offsets and sizes) plus both bitmaps.
        return 120 +
                (image != null ? image.getSize() : 0) +
                (maskImage != null ? maskImage.getSize() : 0);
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

        int bmiOffset = 0;
        int bmiSize = 0;
        int bitsOffset = 0;
        int bitsSize = 0;

        if (image != null) {
            // Bitmap data starts at byte 128 of the record: the 8-byte header plus 120 fixed
            // bytes.
            bmiOffset = 128;
            bmiSize = image.getBmiSize();
            bitsOffset = bmiOffset + bmiSize;
            bitsSize = image.getBitsSize();
        }

        int maskBmiOffset = 0;
        int maskBmiSize = 0;
        int maskBitsOffset = 0;
        int maskBitsSize = 0;
        if (maskImage != null) {
            // The mask comes after the whole source bitmap, e.g. a 40-byte header and 400 bytes of
            // bits put the source bits at 168 and the mask header at 568; with no source image
            // both sizes are 0 and the mask starts at 128.
            maskBmiOffset = 128 + bmiSize + bitsSize;
            maskBmiSize = maskImage.getBmiSize();
            maskBitsOffset = maskBmiOffset + maskBmiSize;
            maskBitsSize = maskImage.getBitsSize();
        }

        LittleEndian.putDWORD(data, offset, bmiOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bmiSize);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bitsOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, bitsSize);
        offset += 4;


        LittleEndian.putPOINTL(data, offset, maskPosition);
        offset += 8;

        LittleEndian.putDWORD(data, offset, usageMask);
        offset += 4;

        LittleEndian.putDWORD(data, offset, maskBmiOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, maskBmiSize);
        offset += 4;

        LittleEndian.putDWORD(data, offset, maskBitsOffset);
        offset += 4;

        LittleEndian.putDWORD(data, offset, maskBitsSize);
        offset += 4;

        // Written in the order the offsets above assume: the source header and bits, then the mask
        // header and bits.
        if (image != null) {
            offset = image.write(data, offset);
        }

        if (maskImage != null) {
            offset = maskImage.write(data, offset);
        }

        // Returns the index just past the last byte written.
        return offset;
    }

    public BitmapData getImage() {
        return image;
    }
}
