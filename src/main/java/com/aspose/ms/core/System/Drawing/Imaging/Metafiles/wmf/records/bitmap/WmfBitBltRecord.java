package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

/**
 *  WMF record for device-dependent bitmaps.
 */
public final class WmfBitBltRecord extends WmfRecord
{
    /**
     * Fields are package-private and are only set by read; getInheritedSize, write and render need
     * read to have run first.
     */
    Point destination;

    Rectangle source;

    int operation;

    BitmapData ddb;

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
        // The raster operation is a DWORD, as in the DIB records.
        operation = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Each pair is stored y then x, and height then width, which is why every field is read
        // from a swapped offset.
        source = new Rectangle(
                LittleEndian.getWORD(data, offset + 2),
                LittleEndian.getWORD(data, offset),
                LittleEndian.getWORD(data, offset + 6),
                LittleEndian.getWORD(data, offset + 4));
        offset += 8;

        destination = new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset));
        offset += 4;

        ddb = new BitmapData();
        // The full record length is passed on, not the bytes left after the 16 already read.
        ddb.read16ddb(data, offset, length);
    }

    /**
     * Gets the identifier of the WMF record.
     */
    @Override
    public int getId()
    {
        return WmfRecord.WMF_REC_BITBLT;
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        // 16 bytes of fixed fields: a 4-byte operation, 8 bytes for the source rectangle and 4 for
        // the destination point.
        return 16 + ddb.get16ddbSize();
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
        LittleEndian.putRevPOINTS(data, offset, source.getLocation());
        offset += 4;
        LittleEndian.putRevSIZES(data, offset, source.getSize());
        offset += 4;
        LittleEndian.putRevPOINTS(data, offset, destination);
        offset += 4;
        offset = ddb.write16ddb(data, offset);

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
        // The destination takes the size of the source, because BitBlt does not stretch.
        target.drawImage(operation, ddb.getImage(), new Rectangle(destination.x, destination.y, source.width, source.height), source);
        super.render(target, parent, recordIndex);
    }

    /**
     * Gets the destination.
     */
    public Point getDestination()
    {
        return destination;
    }

    /**
     * Gets the source.
     */
    public Rectangle getSource()
    {
        return source;
    }

    /**
     * Gets the operation.
     */
    public int getOperation()
    {
        return operation;
    }

    /**
     * Gets the DDB.
     */
    public BitmapData getDdb()
    {
        return ddb;
    }
}
