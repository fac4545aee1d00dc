package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.io.IOException;

/**
 *  Base class for WMF records that are based on point structire.
 */
public abstract class WmfPointBaseRecord extends WmfRecord
{
    /**
     * Point - basic data for the record.
     */
    protected Point point;

    /**
     * Initializes new instance of the <see cref="WmfPointBaseRecord"></see> class.
     */
    protected WmfPointBaseRecord()
    {
    }

    /**
     * Initializes new instance of the <see cref="WmfPointBaseRecord"></see> class.
     *
     * @param x Value of the X coordinate.
     * @param y Value of the Y coordinate.
     */
    public WmfPointBaseRecord(int x, int y)
    {
        // The coordinates are not cut to 16 bits here, but write truncates them to shorts.
        point = new Point(x, y);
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
        // WMF keeps the point as y first, then x, so x comes from offset plus 2 and y from offset.
        point = new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset));
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        // Two WORDs: y and x.
        return 4;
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
        // The fields go out in the same y-then-x order that read uses, so a read followed by a
        // write gives back the same bytes.
        LittleEndian.putWORD(data, offset, (short) point.y);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) point.x);
        offset += 2;

        return offset;
    }
}
