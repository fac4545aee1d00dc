package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.lang.Operators;

/**
 Container’s graphics state information:
 ContainerParameters = 12                             4 bytes
 PageUnit = PageUnit (2 bytes)                          48
 ColorSpace = 0 (if the intended destination of the metafile is the screen)
 1 (if the intended destination of the metafile is a printer)  50
 PageScale = Floating-point value = PageScale (4 bytes)    52
 DeviceScale = Floating-point value = 1                        56
 WarningBias = Floating-point value = Undefined (4 bytes)        60
 ColorScale = 1.0                                      68
 DestinationDeviceSize = (Width, Height) of the rasterization grid in pixels
 Each value uses the GpSize object structure = Undefined (8 bytes)       72
 DestinationRectangle = Undefined (16 bytes)                80
 SourceRectangle = Undefined (16 bytes)                     96
 TransformStackIndex = StackIndex                          112
 No more data in the header structure
 */
public class EmfPlusBeginContainer extends EmfPlusStateRecordType
{
    /**
     * Wraps an already read generic record, so header fields such as the flags come from the
     * source record.
     */
    public EmfPlusBeginContainer(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     Gets Page units of a metafile
     */
    public final int getPageUnit()
    {
        // Last flag byte read as an unsigned value
        return Operators.castToInt32(getLastFlagByte(), 6);
    }

    /**
     Gets Destination Rectangle
     */
    public final RectangleF getDestRect()
    {
        // Returns a copy, so changing the result leaves this record's destination rectangle as it
        // was.
        return destRect.Clone();
    }

    public final void setDestRect(RectangleF value)
    {
        // Stores a copy, so later changes to the caller's rectangle do not reach this record.
        destRect = value.Clone();
    }
    private RectangleF destRect = new RectangleF();

    /**
     Gets Source Rectangle
     */
    public final RectangleF getSrcRect()
    {
        // Returns a copy; the stored source rectangle cannot be changed through the result.
        return srcRect.Clone();
    }

    public final void setSrcRect(RectangleF value)
    {
        // Stores a copy of the value, so the caller keeps ownership of its own rectangle.
        srcRect = value.Clone();
    }
    private RectangleF srcRect = new RectangleF();

    /**
     Gets Stack data array for saving the state of the metafile. This Field Identifies the StackIndex when we obtained the GraphicsContainer object,
     and that index value should match this value for data to be read appropriately on the stack.
     */
    private int stackIndex;

    public final int getStackIndex()
    {
        // This value has to match the index seen when the container was opened for the saved state
        // to be read back correctly.
        return stackIndex;
    }

    public final void setStackIndex(int value)
    {
        stackIndex = value;
    }
}
