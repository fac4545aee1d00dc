package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.IO.InvalidDataException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 The DrawArc object draws an arc of an ellipse. The ellipse can be given directly for a 32-bit floating-point value for its defining rectangle, or
 it can be given indirectly for a 16-bit integer value for its defining rectangle.
 There are two ways of filling an arc:
 -    With the pen object, by connecting the arc’s ends with a straight line (if the ends of the pen are open)
 -    With the pen or the pen and brush objects, if the EmfPlusDrawArc object is contained within a GraphicsPath object.
 */
public class EmfPlusDrawArc extends EmfPlusDrawingRecordType
{

    /**
     * Total record size for float rectangles; getSize returns it when the RectFloat flag is
     * clear. The records reader relies on it to find the next record.
     */
    private static final int RecordSize = 36;
    private static final int RecordDataSize = 36; // Fields ArcRect...SweepAngle
    /**
     * Total record size for 16-bit integer rectangles; getSize returns it when the RectFloat flag
     * (bit 14, the compressed flag) is set.
     */
    private static final int RecordSizeFloat = 28;
    private static final int RecordDataSizeFloat = 28; // Fields ArcRect...SweepAngle

    public EmfPlusDrawArc(EmfPlusRecord source)
    {
        super(source);
    }

    /*
     DataSize = 28 or (see below) 36: (see below)                 8 bytes
     Arcs on 16-bit integers:
     Brush index = Integer
     ArcRect = A rectangle that uses the Windows RECTL object description
     StartAngle = Floating-point value
     EndAngle = Floating-point value

     Arcs on 32-bit floating points:
     Brush index = Integer
     ArcRect = A rectangle that uses the Windows RECTL object description
     StartAngle = Floating-point value
     EndAngle = Floating-point value
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */
    @Override
    public int getDataSize()
    {
        int dataSize = 0;

        // The data size depends only on the RectFloat flag, so it must be set before the size is
        // read or checked.
        if (getRectFloat())
        {
            dataSize = RecordDataSizeFloat;
        }
        else
        {
            dataSize = RecordDataSize;
        }
        return dataSize;
    }

    @Override
    public void setDataSize(int value)
    {

        // Only the size that matches the current RectFloat flag is accepted; anything else throws.
        if (getRectFloat() && value == RecordDataSizeFloat)
        {
            super.setDataSize(value);
        }
        else if (!getRectFloat() && value == RecordDataSize)
        {
            super.setDataSize(value);
        }
        else
        {
            throw new InvalidDataException("Invalid value");
        }
    }

    /**
     Rect F = Sets: 0 (Arc uses 16-bit integers). 1 (Arc uses 32-bit floating integers.)
     */
    public final boolean getRectFloat()
    {
        // Bit 14 of the header flags chooses between float and integer rectangle coordinates.
        return getFlagBit(14);
    }

    public final void setRectFloat(boolean value)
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

    /**
     Gets Size of this record in bytes
     */
    @Override
    public int getSize()
    {
        int dataSize = 0;

        // Like getDataSize, the result follows only the RectFloat flag and not any stored size.
        if (getRectFloat())
        {
            dataSize = RecordSizeFloat;
        }
        else
        {
            dataSize = RecordSize;
        }
        return dataSize;
    }

    @Override
    public void setSize(int value)
    {

        // A size is accepted only if it matches the RectFloat flag, so set the flag before the
        // size.
        if (getRectFloat() && value == RecordSizeFloat)
        {
            super.setSize(value);
        }
        else if (!getRectFloat() && value == RecordSize)
        {
            super.setSize(value);
        }
        else
        {
            throw new InvalidDataException("Invalid value");
        }
    }

    /**
     Gets Start angle
     */
    public final float getStartAngle()
    {
        return startAngle;
    }

    public final void setStartAngle(float value)
    {
        startAngle = value;
    }

    private float startAngle;

    /**
     Gets Sweep angle
     */
    public final float getSweepAngle()
    {
        return sweepAngle;
    }

    public final void setSweepAngle(float value)
    {
        sweepAngle = value;
    }

    private float sweepAngle;

    /**
     Gets Rectangle data
     */
    public final RectangleF getRectangleData()
    {
        // Returns the stored instance, so changes made by the caller change this record.
        return rectangleData;
    }

    public final void setRectangleData(RectangleF value)
    {
        // Copies the fields into the existing rectangle instead of keeping the caller's object.
        value.CloneTo(rectangleData);
    }

    private RectangleF rectangleData = new RectangleF();
}
