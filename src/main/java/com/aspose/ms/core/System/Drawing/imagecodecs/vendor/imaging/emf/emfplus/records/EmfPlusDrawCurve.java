package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;

/**
 The DrawCurve object draws a set of lines by joining the endpoints between a series of line segments, with the effect of rounding each
 corner where the line segments meet. The amount of rounding depends on the tension at each corner.
 */
public class EmfPlusDrawCurve extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawCurve(EmfPlusRecord source)
    {
        // Wraps a record; Offset and NumSegments choose which part of the point list gets drawn.
        super(source);
    }

    /*
     DataSize = 12 + 8n (n = number of points to draw) or (see below)             8 bytes
     Data for compressed curves:
     Tension = Floating-point value                                                   12
     Offset = 0 (offset in an array of points starting at which to draw curves; 0 is standard)  16
     NumSegments = From n to -1 + (n + 1) 2 ...  (Number of specified segments of a curve to draw; -1 is standard, which draws all segments)       20
     Count = n + 1                                                                    24
     Point data = Array of points (for DPoint object). Each contains X,Y (16 bits) or (32-bit floats) pairs which represent points to draw        28

     Data for curves:
     Tension = Floating-point value                                                      12
     Offset = 0                                                                          16
     NumSegments = From n to -1 + (n + 1) 2                                              20
     Count = n + 1                                                                       24
     Point data = Array of points (for DPoint object). Each contains X,Y (16 bits) or (32-bit floats) pairs which represent points to draw.
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Undefined
     CompresseDF = Sets value to 0 (16-bit integers) 1 (32-bit floating-point values)
     Relative = sets 1 (points are relative to the last point drawn)  0 (points are absolute)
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
     Gets Brush object index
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
    private float tension;

    /**
     Gets Determines the same kind of curve used by the DrawCurve object. This value ranges from 0 through 1. When this value is 0, the curve is straight
     */
    public final float getTension()
    {
        return tension;
    }

    public final void setTension(float value)
    {
        // No check is made that the tension lies between 0 and 1; any float is stored.
        tension = value;
    }
    private int offset;

    /**
     Gets Offset in an array of points starting at which to draw curves.
     If this value is zero do draw all points with curve between them, else it indicates the starting segment at which curve should be drawn:
     The Offset field of the DrawCurve object specifies which segment to start at.
     A segment is the set of lines between two control points.
     */
    public final int getOffset()
    {
        // A segment is counted between two neighbouring points, so an offset of 2 starts drawing
        // at the third point.
        return offset;
    }

    public final void setOffset(int value)
    {
        offset = value;
    }
    private int numSegments;

    /**
     Gets the number of specified segments of a curve to draw -1 is   standard, which draws all segments
     */
    public final int getNumSegments()
    {
        // A value of -1 means that all segments are drawn; no other value is checked.
        return numSegments;
    }

    ///<summary> Indicates the number of segments to draw.</summary>
    public final void setNumSegments(int value)
    {
        numSegments = value;
    }
    private int count;

    /**
     Gets Number of point in Point Data
     */
    public final int getCount()
    {
        // Stored as given; it is not checked against the length of the point data array.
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
