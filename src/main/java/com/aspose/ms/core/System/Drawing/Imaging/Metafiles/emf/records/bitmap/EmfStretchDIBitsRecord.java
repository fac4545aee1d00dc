/*
 * Reads, sizes, writes and draws an EMF record that stretches part of a bitmap into a destination
 * rectangle under a stored raster operation code. The field order splits the destination: its
 * position comes near the start, and its size comes last, after usageSrc and rasterOperation. read
 * and write both follow that order. The second constructor builds a record from a bitmap and two
 * rectangles, and write puts the bitmap right after the 72-byte fixed part.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class EmfStretchDIBitsRecord extends EmfRecord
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
    Rectangle source;
    int usageSrc;
    int rasterOperation;
    BitmapData image;

    /**
     * Creates an empty record for read to fill.
     */
    public EmfStretchDIBitsRecord()
    {
    }

    /**
     * bounds and destination are the same Rectangle object, so changing one changes the other;
     * usageSrc stays 0, and the raster code gets the same default as EmfStretchBltRecord.
     */
    public EmfStretchDIBitsRecord(BitmapData image, Rectangle source, Rectangle destination)
    {
        this.image = image;
        this.bounds = destination;
        this.rasterOperation = 0xCC0020;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafilesException, IOException
    {
        // Stored bitmap offsets count from the record start, 8 bytes before offset.
        int offsetBase = (offset - 8);
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        // Only the destination position is read here; its size is read last and joined with it.
        Point destinationPosition = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        // Source position and size are adjacent, so both are read before offset moves 16 bytes.
        source = new Rectangle(LittleEndian.getPOINTL(data, offset), LittleEndian.getSIZEL(data, offset + 8));
        offset += 16;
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
        rasterOperation = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // The destination size is the last fixed field.
        destination = new Rectangle(destinationPosition, LittleEndian.getSIZEL(data, offset));
        offset += 8;

        // The ranges are checked in long arithmetic before any bitmap byte is read, so an
        // oversized offset cannot wrap.
        checkRange(data, (long) offsetBase + bmiOffset, bmiSize);
        checkRange(data, (long) offsetBase + bitsOffset, bitsSize);

        offset = offsetBase + bmiOffset;
        image = new BitmapData();
        image.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);
    }

    private static void checkRange(byte[] data, long start, long length) throws IOException
    {
        if (start < 0 || length < 0 || start + length > data.length)
            throw new IOException("Bitmap data lies outside the record buffer");
    }

    @Override
    public int getId()
    {
        // Type number that identifies this record kind.
        return 81;
    }

    @Override
    public int getInheritedSize()
    {
        // 16 bounds, 8 destination position, 16 source position and size, 16 bitmap fields, 4
        // usageSrc, 4 raster code and 8 destination size, for 72 bytes.
        int size = 4 * 4 + 8 +
            2 * 8 + 4 * 4 +
            4 + 4 +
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
        LittleEndian.putPOINTL(data, offset, source.getLocation());
        offset += 8;
        LittleEndian.putSIZEL(data, offset, source.getSize());
        offset += 8;

        int bmiOffset = 0;
        int bmiSize = 0;
        int bitsOffset = 0;
        int bitsSize = 0;
        if (image != null)
        {
            // 80 is the 8-byte header plus the 72-byte fixed part.
            bmiOffset = 80;
            bmiSize = image.getBmiSize();
            // The bits follow the header directly; a 40-byte header puts them at 120.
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
        LittleEndian.putDWORD(data, offset, rasterOperation);
        offset += 4;

        // The destination size goes after the raster code, matching where read expects it.
        LittleEndian.putSIZEL(data, offset, destination.getSize());
        offset += 8;

        // The image bytes start at record offset 80; the end offset is returned.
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
