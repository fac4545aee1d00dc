/*
 * Reads, sizes, writes and draws an EMF record that places a bitmap at a device point without
 * stretching it. read takes the fixed fields in order, checks that the bitmap header and bits
 * ranges fit in the buffer, and reads them into a BitmapData. write emits the same fields, puts
 * the bitmap right after the 92-byte fixed part and returns the end offset, and getInheritedSize
 * counts that fixed part plus the bitmap. doRender draws the image into a rectangle at
 * destinationPosition that takes its size from the source rectangle.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class EmfSetDIBitsToDeviceRecord extends EmfRecord
{
    /**
     * Returns the bitmap set by read; doRender calls it, so a record must be read before it is
     * drawn.
     */
    public BitmapData getImage()
    {
        return image;
    }

    Rectangle bounds;
    Point destinationPosition;
    Rectangle source;
    AffineTransform sourceTransform;
    int usageSrc;
    /**
     * startScan and scansCount are read and written back unchanged.
     */
    int startScan;
    int scansCount;
    BitmapData image;

    @Override
    public void read(byte[] data, int offset, int size) throws MetafilesException, IOException
    {
        // Stored bitmap offsets count from the record start, 8 bytes before offset.
        int offsetBase = (offset - 8);
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        destinationPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        Point sourcePosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        Dimension sourceSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;
        source = new Rectangle(sourcePosition, sourceSize);
        sourceTransform = LittleEndian.getXFORM(data, offset);
        offset += 24;
        // Here the four bitmap fields come before usageSrc, startScan and scansCount, and write
        // keeps that order.
        int bmiOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bmiSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bitsOffset = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        int bitsSize = (LittleEndian.getDWORD(data, offset));
        offset += 4;
        usageSrc = LittleEndian.getDWORD(data, offset);
        offset += 4;
        startScan = LittleEndian.getDWORD(data, offset);
        offset += 4;
        scansCount = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // long arithmetic keeps offsetBase plus a large stored offset from overflowing int before
        // the bound test.
        checkRange(data, (long) offsetBase + bmiOffset, bmiSize);
        checkRange(data, (long) offsetBase + bitsOffset, bitsSize);

        offset = offsetBase + bmiOffset;

        image = new BitmapData();
        // The header and the bits are read from their own absolute positions, which need not be
        // next to each other.
        image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);
    }

    /**
     * Start and length must be nonnegative, and the end may be at most data.length.
     */
    private static void checkRange(byte[] data, long start, long length) throws IOException
    {
        if (start < 0 || length < 0 || start + length > data.length)
            throw new IOException("Bitmap data lies outside the record buffer");
    }

    @Override
    public int getId()
    {
        // Type number that identifies this record kind.
        return 80;
    }

    @Override
    public int getInheritedSize()
    {
        // 16 bounds, 24 for destination point, source position and source size, 24 transform, and
        // 28 for seven DWORDs (four bitmap fields, usageSrc, startScan, scansCount), for 92 bytes.
        int size = 4 * 4 + 3 * 8 +
            24 +
            7 * 4;

        // A missing image adds no bytes, which matches the zeros that write records for it.
        size += (image != null ? image.getSize() : 0);
        return size;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        int offsetBase = (offset - 8);

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putPOINTL(data, offset, destinationPosition);
        offset += 8;
        LittleEndian.putPOINTL(data, offset, source.getLocation());
        offset += 8;
        LittleEndian.putSIZEL(data, offset, source.getSize());
        offset += 8;

        LittleEndian.putXFORM(data, offset, sourceTransform);
        offset += 24;

        // These stay zero when image is null, and write records them as zero.
        int bmiOffset = 0;
        int bmiSize = 0;
        int bitsOffset = 0;
        int bitsSize = 0;
        if (image != null)
        {
            // 100 counts from the record start and includes the 8-byte header plus the 92-byte
            // fixed part from getInheritedSize.
            bmiOffset = 100;
            bmiSize = image.getBmiSize();
            // The bits follow the header directly; a 40-byte header puts them at 140.
            bitsOffset = bmiOffset + bmiSize;
            bitsSize = image.getBitsSize();
        }

        LittleEndian.putDWORD(data, offset, bmiOffset);
        offset += 4;
        LittleEndian.putDWORD(data, offset, bmiSize);
        offset += 4;
        LittleEndian.putDWORD(data, offset, bitsOffset);
        offset += 4;
        LittleEndian.putDWORD(data, offset, bitsSize);
        offset += 4;
        LittleEndian.putDWORD(data, offset, usageSrc);
        offset += 4;
        LittleEndian.putDWORD(data, offset, startScan);
        offset += 4;
        LittleEndian.putDWORD(data, offset, scansCount);
        offset += 4;

        // Only a present image is written; otherwise the returned offset ends right after
        // scansCount.
        if (image != null)
            offset = image.write(data, offset);

        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        // The destination rectangle takes its size from the source rectangle, so the image is
        // placed unscaled; the raster code is fixed here and not read from the record.
        target.drawImage(0xCC0020, this.getImage().getImage(), new Rectangle(destinationPosition, source.getSize()), null);
    }
}
