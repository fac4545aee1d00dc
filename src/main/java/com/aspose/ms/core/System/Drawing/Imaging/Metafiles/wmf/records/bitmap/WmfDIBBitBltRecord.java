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
 *  WMF record for device-independent bitmaps.
 */
public final class WmfDIBBitBltRecord extends WmfRecord
{
    /**
     * Destination point.
     */
    Point destination;

    /**
     * Source rectangle.
     */
    Rectangle source;

    /**
     * DIB data.
     */
    BitmapData bmpData;

    /**
     * Operation code
     */
    int operation;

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
        // In this record the raster operation is a full DWORD.
        operation = LittleEndian.getDWORD(data, offset);
        offset += 4;

        short ySrc = LittleEndian.getWORD(data, offset);
        offset += 2;
        short xSrc = LittleEndian.getWORD(data, offset);
        offset += 2;

        // a record without bitmap data carries an extra reserved word here
        if (length == 18)
            offset += 2;

        short height = LittleEndian.getWORD(data, offset);
        offset += 2;
        short width = LittleEndian.getWORD(data, offset);
        offset += 2;

        short yDest = LittleEndian.getWORD(data, offset);
        offset += 2;
        short xDest = LittleEndian.getWORD(data, offset);
        offset += 2;

        source = new Rectangle(xSrc, ySrc, width, height);
        destination = new Point(xDest, yDest);

        bmpData = new BitmapData();
        // The bytes left after the fixed fields are passed on; when length is 18 no bitmap follows
        // and nothing is left to read.
        bmpData.read16(data, offset, length - offset, false);
    }

    /**
     * Gets the identifier of the WMF record.
     */
    @Override
    public int getId()
    {
        return WmfRecord.WMF_REC_DIBBITBLT;
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        int bmpDataSize = bmpData.getSize16();
        // The size must match the layout read expects, or a record written out would not read back
        // the same way.
        if (bmpDataSize == 0) // no bitmap data: the record has the reserved word instead
            return 18;

        // 16 bytes of fixed fields: the 4-byte operation and six WORDs.
        return 16 + bmpDataSize;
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
        int bmpDataSize = bmpData.getSize16();

        LittleEndian.putDWORD(data, offset, operation);
        offset += 4;

        LittleEndian.putWORD(data, offset, (short) source.y);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) source.x);
        offset += 2;

        // The reserved word is written only when there is no bitmap, matching the length-18 check
        // in read.
        if (bmpDataSize == 0)
        {
            LittleEndian.putWORD(data, offset, (short) 0);
            offset += 2;
        }

        LittleEndian.putWORD(data, offset, (short) source.height);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) source.width);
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
        Rectangle targetRect = new Rectangle(destination, source.getSize());
        // A negative height or width is turned around so that the rectangle grows from the
        // destination point the other way. Example: y 100 with height -20 becomes y 80 with height
        // 20.
        if (targetRect.height < 0)
        {
            targetRect.height = -targetRect.height;
            targetRect.y = targetRect.y - targetRect.height;
        }
        if (targetRect.width < 0)
        {
            targetRect.width = -targetRect.width;
            targetRect.x = targetRect.x - targetRect.width;
        }

        target.drawImage(operation, bmpData.getImage(), targetRect, source);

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
     * Gets the bitmap data.
     */
    public BitmapData getBmpData()
    {
        return bmpData;
    }

    /**
     * Gets the operation code.
     */
    public int getOperation()
    {
        return operation;
    }
}
