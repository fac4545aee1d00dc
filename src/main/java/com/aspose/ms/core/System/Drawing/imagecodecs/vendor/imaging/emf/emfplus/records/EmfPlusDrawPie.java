package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 The DrawPie object draws a pie, which is a section of the interior of an ellipse bounded on two sides by straight lines emanating from its center. The ellipse can be given directly as a 32-bit floating point value for its defining rectangle, or it can be given indirectly as a 16-bit integer value for its defining rectangle.
 The pie is filled only by using a brush indirectly from an EMF+ object record, or a brush inside a path. The outline of pie is drawn only if there is a pen present.
 */
public class EmfPlusDrawPie extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawPie(EmfPlusRecord source)
    {
        // Wraps a record; bit 14 chooses between integer and float rectangle coordinates.
        super(source);
    }

    /*
     DataSize =28 (16 bit integers) or 36 (32-bit floating points)      8 bytes
     Data for 16-bit integers:
     Start angle = Floating-point value, in degrees; 0 is East              12
     Sweep angle = Floating-point value, in degrees; positive is counterclockwise   16
     ArcRect = A rectangle that uses the Windows RECTL object descriptions  32
     Data for 32-bit floating points:
     Start angle = Floating-point value, in degrees; 0 is East              12
     Sweep angle = Floating-point value, in degrees; positive is counterclockwise   16
     ArcRect = A rectangle that uses the Windows RECTF object descriptions        32
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Undefined
     CompresseDF = Undefined
     Brush index = Brush object index (for both 16-bit and 32-bit access)
     */
    /**
     Gets Points are 16 or 32-bit values
     */
    public final boolean getCompressed()
    {
        // Bit 14 of the header flags tells whether the rectangle is stored compressed.
        return getFlagBit(14);
    }

    ///<summary> 0 for StartAngle and Sweep is 32 bit integer :  1 for StartAngle and Sweep is 32 bit float </summary>
    public final void setCompressed(boolean value)
    {
        setFlagBit(14, value);
    }

    /**
     Gets Index in Global Object Table
     */
    public final byte getObjectId_Rename_Namesake()
    {
        return getObjectId();
    }

    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }
    private float startAngle;

    /**
     The Starting angle in degrees during draw (0 is East) (Get){(Set) For Start/Sweep Angle 16 Bit Integer}
     */
    public final float getStartAngle()
    {
        // In degrees, with 0 pointing east; any value is accepted.
        return startAngle;
    }

    public final void setStartAngle(float value)
    {
        startAngle = value;
    }
    private float sweepAngle;

    /**
     The amount of sweep in degrees counterclockwise from the start of the pie
     */
    public final float getSweepAngle()
    {
        return sweepAngle;
    }

    public final void setSweepAngle(float value)
    {
        // The sweep is limited to one full turn either way, so -360 and 360 are allowed but 361
        // throws.
        if (value < -360 || value > 360)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        sweepAngle = value;
    }
    private RectangleF rectData = new RectangleF();
    public final RectangleF getRectData()
    {
        // Returns the stored instance, so changes made by the caller reach this record.
        return rectData;
    }

    ///<summary> The boundary rectangle which is used for drawing the Ellipse </summary>
    public final void setRectData(RectangleF value)
    {
        // Copies the fields into the existing rectangle instead of keeping the caller's object.
        value.CloneTo(rectData);
    }
}
