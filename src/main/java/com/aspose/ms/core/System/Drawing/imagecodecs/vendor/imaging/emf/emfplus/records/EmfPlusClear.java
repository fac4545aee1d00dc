package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/*
 The Clear record initializes the drawing surface to the specified color.
 Record Header:
 Flags = Undefined                                            2 bytes
 Update, Relative = undefined
 Size and DataSize = Undefined

 Clear Data:
 Color = ARGB32 values = color to query             4 bytes
 The Clear object has a 32-bit value to contain the color value.
 */
public class EmfPlusClear extends EmfPlusDrawingRecordType
{
    public EmfPlusClear(EmfPlusRecord source)
    {
        // Wraps an already read record; only the color is kept here, since the flags carry no
        // meaning for this record.
        super(source);
    }

    /**
     Gets Color to query = ARGB32 values = color to query (4 bytes)
     */
    private int color;

    public final int getArgb32Color()
    {
        // The four ARGB bytes are packed into one int, so a negative value is a normal color with
        // alpha 0x80 or higher.
        return color;
    }

    public final void setArgb32Color(int value)
    {
        color = value;
    }
}
