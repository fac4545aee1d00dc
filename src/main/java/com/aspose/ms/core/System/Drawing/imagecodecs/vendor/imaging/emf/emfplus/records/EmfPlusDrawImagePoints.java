package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 The DrawImagePoints object draws a contiguous portion of an image at the specified location.
 The portion of the image to draw can be given directly as a floating-point value for its defining parallelogram,
 or it can be given indirectly as a integer value for its defining parallelogram.
 */
public class EmfPlusDrawImagePoints extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawImagePoints(EmfPlusRecord source)
    {
        // Wraps a record that maps a source rectangle onto a parallelogram given by three points.
        super(source);
    }

    /*
     DataSize = Data size in bytes: see the data areas below     8 bytes
     Data for 16 bit integer:
     Image Attributes ID = AttributeDefaults or ID from ImageAttributes object present in EMF+ Records or in EMF+ Object Records  12
     SrcUnit = Value (see image SrcUnit enumerations)                                                                         16
     Srcrect = A rectangle that uses WINDOWS RectL object description                                                                        32
     Count = 3                                                                                                                                36
     Point data = 3 points                                                                                                                    42

     Data for 32 bit integer:
     Image Attributes ID = AttributeDefaults or ID from ImageAttributes object present in EMF+ Records or in EMF+ Object Records  12
     SrcUnit = Value (see image SrcUnit enumerations)                                                                         16
     Srcrect = A rectangle that uses WINDOWS RectL object description                                                                        32
     Count = 3                                                                                                                                36
     Point data = 3 points                                                                                                                   48

     If Count is 4, the third parallelogram point is projected in the X direction, giving the fourth point.
     */

    /*
     Flags = Value
     CompresseDF = Set value to: 0 = 16 bit integer points              1 = 32-bit floating points
     Specifies how the image is affected by a composition effect. Set value to:
     0 = The brush is not a composition-pen brush
     1 = The brush is a composition-pen brush
     Relative = Set value to: 0 = points are absolute. 1 = points are relative to the last point drawn.

     Brush index = Brush index or relative point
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
     Gets Image index
     */
    public final byte getObjectId_Rename_Namesake()
    {
        // The object id taken from the header flags indexes the image.
        return getObjectId();
    }

    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }

    /**
     Gets Brush is applying effect
     */
    public final boolean getApplyingAnEffect()
    {
        // Bit 13 of the header flags marks a composition effect.
        return getFlagBit(13);
    }

    public final void setApplyingAnEffect(boolean value)
    {
        setFlagBit(13, value);
    }

    /**
     Gets Point is relative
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

    /**
     Gets ImageAttribute ID from object table
     */
    public final int getImageAttributesId()
    {
        // Refers to an ImageAttributes object in the object table, or to the defaults.
        return imageAttributesId;
    }

    public final void setImageAttributesId(int value)
    {
        imageAttributesId = value;
    }
    private int imageAttributesId;

    /**
     Gets Unit of the drawing
     */
    public final int getSrcUnit()
    {
        // The unit that SrcRect is measured in.
        return srcUnit;
    }

    public final void setSrcUnit(int value)
    {
        srcUnit = value;
    }
    private int srcUnit;

    /**
     Gets Source Rectangle with single precision
     */
    public final RectangleF getSrcRect()
    {
        // Returns a copy, so the caller cannot change the stored rectangle through the result.
        return srcRect.Clone();
    }

    public final void setSrcRect(RectangleF value)
    {
        // Stores a copy of the value, so later changes to the caller's rectangle do not reach this
        // record.
        srcRect = value.Clone();
    }
    private RectangleF srcRect = new RectangleF();

    /**
     Gets Point + Point data length
     */
    public final int getCount()
    {
        // Three points give the parallelogram; the fourth corner follows from them. The count is
        // not checked here.
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }
    private int count;

    /**
     Gets Array of Point data for the source points
     */
    public final Array getPointData()
    {
        // Returns the stored Array itself; its element type follows the Compressed flag.
        return pointData;
    }

    public final void setPointData(Array value)
    {
        pointData = value;
    }
    private Array pointData;
}
