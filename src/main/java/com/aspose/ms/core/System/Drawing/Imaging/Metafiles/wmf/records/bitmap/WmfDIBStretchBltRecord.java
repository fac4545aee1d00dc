package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Rectangle;
import java.io.IOException;

/**
 DIB Stretch Blt record.
 */
public class WmfDIBStretchBltRecord extends WmfRecord
{
    int operation;

    Rectangle source;

    Rectangle destination;

    BitmapData bmpData;

    /**
     * Leaves every field null; read must run before any other method is used.
     */
    public WmfDIBStretchBltRecord()
    {
    }

    public WmfDIBStretchBltRecord(BitmapData bmp, Rectangle srcRect, Rectangle dstRect)
    {
        // The constant is the SRCCOPY raster operation, so pixels are copied straight across.
        operation = 13369376; // SRCCOPY raster operation
        bmpData = bmp;
        source = srcRect;
        destination = dstRect;
    }

    /**
     * Initializes fields of the record from the byte data.
     *
     * @param data   Source byte array.
     * @param offset Starting offset to read from.
     * @param length Data length to read.
     */
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        operation = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // The values are stored in reverse order (height, width, y, x), so x is read from offset
        // plus 6.
        source = new Rectangle(
                LittleEndian.getWORD(data, offset + 6),
                LittleEndian.getWORD(data, offset + 4),
                LittleEndian.getWORD(data, offset + 2),
                LittleEndian.getWORD(data, offset));
        offset += 8;

        destination = new Rectangle(
                LittleEndian.getWORD(data, offset + 6),
                LittleEndian.getWORD(data, offset + 4),
                LittleEndian.getWORD(data, offset + 2),
                LittleEndian.getWORD(data, offset));
        offset += 8;

        bmpData = new BitmapData();
        // length minus offset stays correct only when the starting offset was 0, because offset
        // has already been moved past the fixed fields.
        bmpData.read16(data, offset, length - offset, false);
    }

    /**
     * Gets the identifier of the WMF record.
     */
    @Override
    public int getId()
    {
        return WmfRecord.WMF_REC_DIBSTRETCHBLT;
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        // 20 bytes of fixed fields: the 4-byte operation and two rectangles of 8 bytes each.
        return 20 + bmpData.getSize16();
    }

    /**
     * Writes the object data to the byte array.
     *
     * @param data   Destinatio byte array.
     * @param offset Starting offset in the array to write.
     * @return Offset of the end of the written data.
     */
    @Override
    public int write(byte[] data, int offset)
    {
        LittleEndian.putDWORD(data, offset, operation);
        offset += 4;

        // This is the reverse of the order read uses, so a record written here reads back the
        // same.
        LittleEndian.putWORD(data, offset, (short) source.height);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) source.width);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) source.y);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) source.x);
        offset += 2;

        LittleEndian.putWORD(data, offset, (short) destination.height);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) destination.width);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) destination.y);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) destination.x);
        offset += 2;

        offset = bmpData.write16(data, offset);

        return offset;
    }

    /**
     * Renders the metafile to the MetafilePlayer target.
     *
     * @param target      Target (see MetafilePlayer).
     * @param parent      Parent class.
     * @param recordIndex Record index.
     */
    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        // Unlike WmfDIBBitBltRecord, negative sizes are passed to the player without being turned
        // around.
        target.drawImage(operation, bmpData.getImage(), destination, source);
        super.render(target, parent, recordIndex);
    }

    /**
     * Gets the raster operation code (ROP).
     */
    public int getOperation()
    {
        return operation;
    }

    /**
     * Gets the source rectangle.
     */
    public Rectangle getSource()
    {
        return source;
    }

    /**
     * Gets the destination.
     */
    public Rectangle getDestination()
    {
        return destination;
    }

    /**
     * Gets the bitmap data.
     */
    public BitmapData getBmpData()
    {
        return bmpData;
    }
}
