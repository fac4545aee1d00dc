package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 The DrawBeziers object draws a series of Bezier splines.
 */
public class EmfPlusDrawBeziers extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawBeziers(EmfPlusRecord source)
    {
        // Wraps a record whose flags carry the compressed and relative bits for the point data.
        super(source);
    }

    /*
     DataSize = 8 + 8n (n = Number of points to draw)           8 bytes
     Data for compressed Beziers:
     Count = n + m (m = Number of four tuples, n above)       12
     Point data = Array of points (for DPoint object). Each contains 4 X,Y (16 bits) or (32 bit floats) pairs which represent control points for each Bezier
                  spline to draw                                     16

     Data for beziers:
     Count= n + m (m = Number of four tuples, n above)        12
     Point data = Array of points (for DPoint object). Each contains 4 X,Y (16 bits) or (32 bit floats) pairs which represent control points for each Bezier spline to draw
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Undefined
     CompresseDF = Sets 0 (16-bit integer) or 1 (32-bit floating point)
     Relative = Sets 1 (points are relative to the last point drawn) or 0 (points are absolute)
     Undefined
     */
    /**
     Gets Points are 16 or 32-bit values
     */
    public final boolean getCompressed()
    {
        // Bit 14 of the header flags tells whether the points are stored compressed.
        return getFlagBit(14);
    }

    public final void setCompressed(boolean value)
    {
        setFlagBit(14, value);
    }

    /**
     Gets Points are relative to the last point drawn or absolute
     */
    public final boolean getRelative()
    {
        // Bit 11 of the header flags tells whether the points are offsets from the previous point.
        return getFlagBit(11);
    }

    ///<summary> 1 (points are relative to the last point drawn) or 0 (points are absolute)</summary>
    public final void setRelative(boolean value)
    {
        setFlagBit(11, value);
    }

    /**
     Gets Pen index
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
     Gets Number of points to draw + Four tuples of points
     */
    public final int getCount()
    {
        // The count is stored as it was set; it is never checked against the length of the point
        // array.
        return count;
    }

    ///<summary> Number of points to draw + Four tuples of points </summary>
    public final void setCount(int value)
    {
        count = value;
    }
    private Array pointData;

    /**
     Gets Data for curve
     */
    public final Array getPointData()
    {
        // Returns the stored Array itself, which may be null if it was never set.
        return pointData;
    }

    public final void setPointData(Array value)
    {
        pointData = value;
    }
}
