package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 The DrawEllipse object draws an ellipse. The ellipse can be given directly as a 32-bit floating point value for its defining rectangle, or it can be
 given indirectly as a 16-bit integer value for its defining rectangle.
 There are two ways of filling an ellipse:
 -     With the pen object, by connecting the arc’s ends with a straight line (if the ends of the pen are open)
 -     With the pen or the pen and brush objects, if the DrawEllipse object is contained within a GraphicsPath object.
 */
public class EmfPlusDrawEllipse extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawEllipse(EmfPlusRecord source)
    {
        // Wraps a record; bit 14 chooses between integer and float rectangle coordinates.
        super(source);
    }

    /*
     DataSize = 16 (16 bit integers) or 24 (32-bit floating points)          8 bytes
     Data for 16-bit integers:
     ArcRect = A rectangle that uses the Windows RECTL object description to define the ellipse
     Data for 32-bit floating points:
     ArcRect = A rectangle that uses the Windows RECTL object description to define the ellipse
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Brush index
     CompresseDF = Set value to: 0 = 16 bit integer points              1 = 32-bit floating points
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
        // Bit 14 of the header flags tells whether the rectangle is stored compressed.
        return getFlagBit(14);
    }

    public final void setCompressed(boolean value)
    {
        setFlagBit(14, value);
    }
    private RectangleF rectData = new RectangleF();

    /**
     Gets Array of rectangle from point data
     */
    public final RectangleF getRectData()
    {
        // Returns the stored instance, so changes made by the caller reach this record.
        return rectData;
    }

    public final void setRectData(RectangleF value)
    {
        // Copies the fields into the existing rectangle instead of keeping the caller's object.
        value.CloneTo(rectData);
    }
}
