package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 The DrawRects object draws a set of rectangles. The rectangles can be given directly as 32-bit floating-point values for their defining rectangles, or
 they can be given indirectly as 16-bit integer values for their defining rectangles.
 */
public class EmfPlusDrawRects extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawRects(EmfPlusRecord source)
    {
        // Wraps a record; each rectangle takes 16 bytes in one coordinate format and 24 bytes in
        // the other.
        super(source);
    }

    /*
     DataSize = N * (16 or 24)     8 bytes
     Data for 16 bit integer points:
     Count = from 1 to N           12
     Rect data = Array of rectangle for each rectangle data (see appendix) (for DRect objects)       16
     Rect Data for 32 bit floating points:
     Count = from 1 to N           12
     Rect data = Array of rectangle for each rectangle data (see appendix) (for DRect objects)       16
     DataSize maximum value is 0xFFFFFFEC.
     */

    /*
     Flags = Value
     CompresseDF = set to value 0 = 16-bit integer values, 1 = 32-bit floating-point values
     */
    /**
     Gets Rectangle points are 16 or 32 bit values
     */
    public final boolean getCompressed()
    {
        // Bit 14 of the header flags selects the format, and with it the per-rectangle size.
        return getFlagBit(14);
    }

    public final void setCompressed(boolean value)
    {
        setFlagBit(14, value);
    }

    /**
     Gets Brush index
     */
    public final byte getObjectId_Rename_Namesake()
    {
        return getObjectId();
    }

    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }
    private int count;

    /**
     Gets Number of the rectangles to draw
     */
    public final int getCount()
    {
        // Stored as given; it is not checked against the length of rectData.
        return count;
    }

    ///<summary> Number of the rectangles to draw</summary>
    public final void setCount(int value)
    {
        count = value;
    }
    private Array rectData;

    /**
     Gets Rectangles to draw
     */
    public final Array getRectData()
    {
        // Returns the stored Array itself; its element type follows the Compressed flag.
        return rectData;
    }

    public final void setRectData(Array value)
    {
        rectData = value;
    }
}
