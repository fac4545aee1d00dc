/*
 * Reads, sizes, writes and draws an EMF record that stretches a source rectangle of a bitmap into
 * a destination rectangle under a stored raster operation code. A record comes either from bytes
 * through read or from a bitmap and two rectangles through the second constructor. read and write
 * walk the same field order, in which the source size comes last, after the bitmap fields. write
 * puts the bitmap right after the 100-byte fixed part. doRender gives the player the code, the
 * image and both rectangles.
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
import java.io.IOException;

public final class EmfStretchBltRecord extends EmfRecord
{
    /**
     * Returns the bitmap set by read or by the constructor; doRender calls it.
     */
    public BitmapData getImage()
    {
        return image;
    }

    Rectangle bounds;
    Rectangle destination;
    int rasterOperation;
    Rectangle source;
    AffineTransform sourceTransform;
    Color sourceBkColor;
    int usageSrc;
    BitmapData image;

    /**
     * Creates an empty record for read to fill; its fields stay null until then.
     */
    public EmfStretchBltRecord()
    {
    }

    /**
     * Builds a record ready to write or draw: bounds and destination are the same Rectangle
     * object, so changing one changes the other, the transform is identity, the background is
     * black and usageSrc stays 0.
     */
    public EmfStretchBltRecord(BitmapData image, Rectangle source, Rectangle destination)
    {
        this.image = image;
        this.destination = destination;
        this.bounds = destination;
        this.source = source;
        this.sourceTransform = new AffineTransform();
        // Default raster code; doRender passes it to the player.
        this.rasterOperation = 0xCC0020;
        this.sourceBkColor = Color.BLACK;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafilesException, IOException
    {
        // Stored bitmap offsets count from the record start, 8 bytes before offset.
        int offsetBase = (offset - 8);
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        Point destinationPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        Dimension destinationSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;
        destination = new Rectangle(destinationPosition, destinationSize);
        rasterOperation = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // Only the source position is read here; the source size sits at the end of the fixed part
        // and is joined with it there.
        Point sourcePosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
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
        // The source size is the last fixed field, after the bitmap fields, and write puts it in
        // the same place.
        source = new Rectangle(sourcePosition, LittleEndian.getSIZEL(data, offset));
        offset += 8;

        // Both ranges are checked in long arithmetic before any bitmap byte is read, so an
        // oversized offset cannot wrap past the test.
        checkRange(data, (long) offsetBase + bmiOffset, bmiSize);
        checkRange(data, (long) offsetBase + bitsOffset, bitsSize);

        offset = offsetBase + bmiOffset;

        image = new BitmapData();
        image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);
    }

    private static void checkRange(byte[] data, long start, long length) throws IOException
    {
        // A range passes only if it starts at or after 0, has a nonnegative length and ends at or
        // before data.length.
        if (start < 0 || length < 0 || start + length > data.length)
            throw new IOException("Bitmap data lies outside the record buffer");
    }

    @Override
    public int getId()
    {
        // Type number that identifies this record kind.
        return 77;
    }

    @Override
    public int getInheritedSize()
    {
        // 16 bounds, 16 destination position and size, 4 raster code, 8 source position, 24
        // transform, 4 color, 4 usageSrc, 16 bitmap fields and 8 source size, for 100 bytes.
        int size = 4 * 4 + 2 * 8 +
            4 + 8 +
            24 + 4 +
            4 + 4 * 4 +
            8;
        size += (image != null ? image.getSize() : 0);
        return size;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        int offsetBase = (offset - 8);

        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        LittleEndian.putPOINTL(data, offset, destination.getLocation());
        offset += 8;
        LittleEndian.putSIZEL(data, offset, destination.getSize());
        offset += 8;

        LittleEndian.putDWORD(data, offset, rasterOperation);
        offset += 4;

        LittleEndian.putPOINTL(data, offset, source.getLocation());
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
        if (image != null)
        {
            // 108 is the 8-byte header plus the 100-byte fixed part.
            bmiOffset = 108;
            bmiSize = image.getBmiSize();
            // The bits follow the header directly; a 40-byte header puts them at 148.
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
        // The source size follows the bitmap fields here, matching where read takes it.
        LittleEndian.putSIZEL(data, offset, source.getSize());
        offset += 8;
        // The image bytes start right after the source size, at record offset 108; the offset
        // after them is returned.
        offset = image.write(data, offset);

        return offset;
    }

    @Override
    protected void doRender(final EmfPlayer target, final MetafileImage parent, final int recordIndex) throws MetafilesException
    {
        // Stretches the source area of the image into destination using the stored raster code.
        target.drawImage(rasterOperation, this.getImage().getImage(), destination, source);
    }

}
