package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.io.IOException;

/**
 *  Base class for WMF records that are based on *rectangle* structire.
 */
public abstract class WmfRectangleBasedRecord extends WmfRecord
{
    /**
     * Rectangle - basic data for the record.
     */
    protected Rectangle rect;

    /**
     * Initializes new instance of the <see cref="WmfRectangleBasedRecord"></see> class.
     */
    protected WmfRectangleBasedRecord()
    {
    }

    /**
     * Initializes new instance of the <see cref="WmfRectangleBasedRecord"></see> class.
     *
     * @param rect Rectangle.
     */
    public WmfRectangleBasedRecord(Rectangle rect)
    {
        // The caller's Rectangle is stored without copying, so later changes to it show up in this
        // record.
        this.rect = rect;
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
        // The four WORDs are stored in reverse order (bottom, right, top, left), so the left edge
        // is at offset plus 6.
        int x1 = LittleEndian.getWORD(data, offset + 6);
        int y1 = LittleEndian.getWORD(data, offset + 4);
        int x2 = LittleEndian.getWORD(data, offset + 2);
        // The height is made positive whatever the order of the two y values; the width is not, so
        // right less than left gives a negative width. Example: top 10, bottom 4 gives y 4 and
        // height 6.
        int y2 = LittleEndian.getWORD(data, offset);

        // rectangle in WMF svaed as two points
        rect = new Rectangle(x1, (y1 < y2) ? y1 : y2, x2 - x1, (y1 < y2) ? y2 - y1 : y1 - y2);
    }

    /**
     * Returns specific size of the WMF record without the <see cref="WmfRecord"></see> overhead.
     */
    @Override
    public int getInheritedSize()
    {
        // Four WORDs.
        return 8;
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
        // The rectangle is written back in the reversed order that read expects.
        LittleEndian.putRevRECTS(data, offset, rect);
        offset += 8;
        return offset;
    }
}
