package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 The DrawPath object draws the lines and curves that use a graphics path.
 EmfPlusDrawPath is used with only the pen object to draw a list of lines. Using the pen with a path fills the area with the current pen color. The DrawPath object is not
 affected by a world-coordinate transformation;it has the same appearance in device units as it had in world units.
 */
public class EmfPlusDrawPath extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawPath(EmfPlusRecord source)
    {
        // Wraps a record; the path is chosen by the object id in the header flags.
        super(source);
    }

    /*
     DataSize = Undefined                    8 bytes
     Data: None
     If the DataSize value of the header is an odd number, a byte of padding must be added to the end of the data.
     */

    /*
     Flags = Value
     CompresseDF = Undefined. Ignored.
     Pen's index = Value
     */
    /**
     Gets Pen's Design  index
     */
    public final byte getObjectId_Rename_Namesake()
    {
        // The object id in the header flags selects the path, while the pen comes from penId.
        return getObjectId();
    }

    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }
    private int penId;

    /**
     Gets The pen used to draw the curves and lines
     */
    public final int getPenId()
    {
        return penId;
    }

    public final void setPenId(int value)
    {
        // Pen ids above 0x3F, that is above 63, are rejected because the object table has only 64
        // entries. Negative values are not checked.
        if (value > 0X3F)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        penId = value;
    }
}
