package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 The DrawClosedCurve object draws a set of lines by joining the endpoints between a series of line segments in the same manner as the DrawCurve
 object, except that the initial endpoint is joined to the final endpoint, closing the curve.
 */
public class EmfPlusDrawClosedCurve extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawClosedCurve(EmfPlusRecord source)
    {
        // Wraps a record; the point layout depends on the compressed and relative flag bits.
        super(source);
    }

    /*
     DataSize = 12 + 8n (n = Number of points to draw) or (see below)       8 bytes
     Data for compressed closed curves:
     Tension = Floating-point value                                   12
     Count = n + 1                                                    16
     point data = array of points (for DPoint object) which represent endpoints of each line to draw   20

     Data for closed curves:
     Tension = floating-point value                                   12
     Count = n + 1                                                    16
     Point data = array of points (for DPoint object) which represent endpoints of each line to draw   20
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Undefined
     CompresseDF = Sets: 0  (16-bit integers)  1 (32-bit floating-point values)
     Relative = Sets: 1 (points are relative to the last point drawn) 0 (points are absolute)
     Undefined
     */
    /**
     Gets Brush index
     */
    public final byte getObjectId_Rename_Namesake()
    {
        return getObjectId();
    }

    ///<summary> Brush index or relative point</summary>
    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }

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
     Gets Points are relative to the last point drawn
     */
    public final boolean getRelative()
    {
        // Bit 11 of the header flags tells whether the points are offsets from the previous point.
        return getFlagBit(11);
    }

    public final void setRelative(boolean value)
    {
        setFlagBit(11, value);
    }
    private float tension;

    /**
     Gets  Determines the same kind of curve used by the DrawCurve object
     */
    public final float getTension()
    {
        // Stored as given; no range is enforced on the tension here.
        return tension;
    }

    ///<summary> Determines the same kind of curve used by the DrawCurve object </summary>
    public final void setTension(float value)
    {
        tension = value;
    }
    private int count;

    /**
     Gets Number of point in Point Data
     */
    public final int getCount()
    {
        // Stored as given; it is not tied to the length of the point data array.
        return count;
    }

    ///<summary> Number of points in Point Data + 1 </summary>
    public final void setCount(int value)
    {
        count = value;
    }
    private Array pointData;

    /**
     Gets Point data for the curve
     */
    public final Array getPointData()
    {
        // Returns the stored Array itself, not a copy.
        return pointData;
    }

    public final void setPointData(Array value)
    {
        pointData = value;
    }
}
