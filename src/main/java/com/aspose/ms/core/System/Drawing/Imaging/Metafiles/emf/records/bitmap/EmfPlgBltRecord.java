/*
 * Reads, sizes, writes and draws an EMF record that maps a bitmap onto a parallelogram given by
 * three destination points, along with a second mask bitmap. read takes the fixed fields in order
 * and checks that all four bitmap ranges lie inside the buffer. It then reads the source and mask
 * bitmaps into BitmapData objects and maps three corners of the source rectangle through the
 * source transform into sourcePoints. write emits the same fields in the same order and recomputes
 * the bitmap offsets so the source bitmap follows the 132-byte fixed part and the mask follows the
 * source bitmap. doRender gives the player the source image, the destination points and
 * sourcePoints.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.IOException;

public final class EmfPlgBltRecord extends EmfRecord
{
    /**
     * Returns the source bitmap set by read; a newly constructed record has none until read runs.
     */
    public BitmapData getImage()
    {
        return image;
    }

    Rectangle bounds;
    /**
     * The array is allocated up front so read can fill its three slots in place; write emits them
     * in the same slot order.
     */
    Point[] destination = new Point[3];
    Rectangle source;
    /**
     * Top-left, top-right and bottom-left source corners after the transform; they are only
     * computed by read, and write does not store them.
     */
    Point2D[] sourcePoints;
    AffineTransform sourceTransform;
    Color sourceBkColor;
    int usageSrc;
    BitmapData image;
    Point maskPosition;
    int usageMask;
    BitmapData maskImage;

    @Override
    public void read(byte[] data, int offset, int size) throws MetafilesException, IOException
    {
        // Stored bitmap offsets count from the record start, 8 bytes before the first body field;
        // for example offset 208 gives base 200, so a bmiOffset of 140 points at byte 340.
        int offsetBase = (offset - 8);
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        // The three destination points sit back to back at 8 bytes each, 24 bytes in all.
        for (int i = 0; i < 3; i++)
        {
            destination[i] = LittleEndian.getPOINTL(data, offset);
            offset += 8;
        }
        Point sourcePosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        Dimension sourceSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;
        source = new Rectangle(sourcePosition, sourceSize);
        sourceTransform = LittleEndian.getXFORM(data, offset);
        offset += 24;
        sourceBkColor = LittleEndian.getCOLOREF(data, offset);
        offset += 4;
        usageSrc = LittleEndian.getDWORD(data, offset);
        offset += 4;
        int bmiOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bmiSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bitsOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bitsSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        maskPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        usageMask = LittleEndian.getDWORD(data, offset);
        offset += 4;
        int maskBmiOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int maskBmiSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int maskBitsOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int maskBitsSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;

        // All four ranges are checked in long arithmetic, so a huge stored offset cannot wrap an
        // int sum to a small value and pass; every check runs before any bitmap is read.
        checkRange(data, (long) offsetBase + bmiOffset, bmiSize);
        checkRange(data, (long) offsetBase + bitsOffset, bitsSize);
        checkRange(data, (long) offsetBase + maskBmiOffset, maskBmiSize);
        checkRange(data, (long) offsetBase + maskBitsOffset, maskBitsSize);

        // The header and the bits may sit at separate places, so BitmapData.read is given both
        // absolute positions.
        offset = offsetBase + bmiOffset;
        image = new BitmapData();
        image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);

        // The mask is read in every case; when all four mask fields are zero, its ranges start at
        // the record start with length zero, which checkRange accepts.
        offset = offsetBase + maskBmiOffset;
        maskImage = new BitmapData();
        maskImage.read(data, offset, maskBmiSize, offsetBase + maskBitsOffset, maskBitsSize);

        // Corners of the source rectangle mapped through the source transform
        sourcePoints = new Point2D[] {
            new Point2D.Float(source.x, source.y),
            new Point2D.Float(source.x + source.width, source.y),
            new Point2D.Float(source.x, source.y + source.height)};
        // The transform runs in place, with the same array as input and output, over 3 points from
        // index 0.
        sourceTransform.transform(sourcePoints, 0, sourcePoints, 0, 3);
    }

    /**
     * Rejects a range that starts before the buffer, has a negative length or runs past the end;
     * an end exactly at data.length is allowed, so with 500 bytes, start 480 and length 20 pass
     * but length 21 throws.
     */
    private static void checkRange(byte[] data, long start, long length) throws IOException
    {
        if (start < 0 || length < 0 || start + length > data.length)
            throw new IOException("Bitmap data lies outside the record buffer");
    }

    @Override
    public int getId()
    {
        return 79;
    }

    @Override
    public int getInheritedSize()
    {
        // Fixed part after the header: 16 bounds, 24 destination points, 8 source position, 8
        // source size, 24 transform, 4 color, 4 usageSrc, 16 source bitmap fields, 8 mask
        // position, 4 usageMask, 16 mask fields, for 132 bytes in all.
        int size = 4 * 4 + 3 * 8 + 8 + 8
            + 24
            + 4
            + 4
            + 4 * 4
            + 8
            + 4
            + 4 * 4;

        // A null bitmap adds no bytes, which matches the zero offsets and sizes that write records
        // for it.
        size += (image != null ? image.getSize() : 0);
        size += (maskImage != null ? maskImage.getSize() : 0);
        return size;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        int offsetBase = (offset - 8);

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        for (int i = 0; i < 3; i++)
        {
            LittleEndian.putPOINTL(data, offset, destination[i]);
            offset += 8;
        }

        LittleEndian.putPOINTL(data, offset, source.getLocation());
        offset += 8;

        LittleEndian.putSIZEL(data, offset, source.getSize());
        offset += 8;

        LittleEndian.putXFORM(data, offset, sourceTransform);
        offset += 24;

        LittleEndian.putCOLOREF(data, offset, sourceBkColor);
        offset += 4;

        LittleEndian.putDWORD(data, offset, usageSrc);
        offset += 4;

        // Offsets and sizes stay zero when there is no source bitmap.
        int bmiOffset = 0;
        int bmiSize = 0;
        int bitsOffset = 0;
        int bitsSize = 0;
        if (image != null)
        {
            // 140 is the 8-byte header plus the 132-byte fixed part, so the bitmap header follows
            // the fixed fields directly.
            bmiOffset = 140;
            // The header size is what getSize leaves after the bits, so bmiSize plus bitsSize
            // equals the image.getSize() that getInheritedSize counts.
            bmiSize = image.getSize() - image.getBitsSize();
            bitsOffset = bmiOffset + bmiSize;
            bitsSize = image.getBitsSize();
        }

        int maskBmiOffset = 0;
        int maskBmiSize = 0;
        int maskBitsOffset = 0;
        int maskBitsSize = 0;
        if (maskImage != null)
        {
            // The mask follows the whole source bitmap; for example bmiSize 40 and bitsSize 400
            // put the source bits at 180 and the mask header at 580.
            maskBmiOffset = 140 + bmiSize + bitsSize;
            maskBmiSize = maskImage.getSize() - maskImage.getBitsSize();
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
        // Bitmap bytes are written in the order the offsets describe, source first and then mask;
        // the returned value is the offset after the mask.
        offset = image.write(data, offset);
        return maskImage.write(data, offset);
    }

    @Override
    protected void doRender(final EmfPlayer target, final MetafileImage parent, final int recordIndex) throws MetafilesException
    {
        // Pairs each destination point with the matching transformed source corner, so the source
        // area is drawn onto the parallelogram those points span.
        target.drawImage(image.getImage(), destination, sourcePoints);
    }

}
