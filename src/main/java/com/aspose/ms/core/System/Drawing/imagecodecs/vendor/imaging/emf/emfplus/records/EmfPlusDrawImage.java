package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 The DrawImage object draws a contiguous portion of an image at the specified location. The portion drawn can be given directly as 32-bit floating-point values for the source rectangle,
 or it can be given indirectly as 16-bit integer values for the source rectangle.
 */
public class EmfPlusDrawImage extends EmfPlusDrawingRecordType
{
    public EmfPlusDrawImage(EmfPlusRecord source)
    {
        // Wraps a record; the object id in the flags selects the image, and bit 14 selects the
        // coordinate format.
        super(source);
    }

    /*
     DataSize = 28 (16-bit integers) or 48 (32-bit floating-point values)         8 bytes
     Data for 16 bit integer:
     Image Attributes ID = AttributeDefaults or ID from ImageAttributes object present in EMF+ Records or in EMF+ Object Records         12
     SrcUnit = Value (see image SrcUnit enumerations)                               16
     SrcRect = A rectangle that uses the WINDOWS RECTL object descriptions      32
     DestRect = A rectangle that uses the WINDOWS RECTL object description      48
     
     Data for 32 bit floating point values:
     Image Attributes ID = AttributeDefaults or ID from ImageAttributes object en EMF+  12
     SrcUnit = Value (see image SrcUnit enumerations)                                   16
     SrcRect = A rectangle that uses the WINDOWS RECTL object descriptions              48
     DestRect = A rectangle that uses the WINDOWS RECTL object description              68
     */

    /*
     Flags = 1 (Shared graphics object data)
     CompresseDF = Set value to: 0 = 16 bit integer points              1 = 32-bit floating points
     Brush index = Brush object index (Image object index)
     */
    /**
     Gets Image points are 16 or 32-bit values
     */
    public final boolean getCompressed()
    {
        // Bit 14 of the header flags tells whether the rectangles are stored compressed.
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
        // The object id taken from the header flags indexes the image, not a brush.
        return getObjectId();
    }

    public final void setObjectId_Rename_Namesake(byte value)
    {
        setObjectId(value);
    }
    private int imageAttributesId;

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
    private RectangleF rectData = new RectangleF();

    /**
     Gets Array of rectangle from point data
     */
    public final RectangleF getRectData()
    {
        // Destination rectangle; the stored instance is returned and not a copy.
        return rectData;
    }

    public final void setRectData(RectangleF value)
    {
        // Copies the fields into the existing rectangle, so the caller keeps its own object.
        value.CloneTo(rectData);
    }
    private RectangleF srcRect = new RectangleF();

    /**
     Gets Source Rectangle with single precision
     */
    public final RectangleF getSrcRect()
    {
        // Unlike DrawImagePoints, this returns the stored instance and not a clone.
        return srcRect;
    }

    public final void setSrcRect(RectangleF value)
    {
        // Copies the fields into the existing rectangle instead of keeping the caller's object.
        value.CloneTo(srcRect);
    }
    private int srcUnit;

    /**
     Gets Unit of the Drawing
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
}
