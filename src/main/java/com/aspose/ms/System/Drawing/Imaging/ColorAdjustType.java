/*
 * Declares the int codes for the kinds of object a color adjustment can target and registers them
 * by name with the Enum base. The class is never instantiated.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * The kinds of object whose colors an ImageAttributes adjusts.
 */
public final class ColorAdjustType extends com.aspose.ms.System.Enum
{
    /**
     * The constants are compile-time int constants, so reading them here, above their
     * declarations, already gives their final values.
     */
    static
    {
        com.aspose.ms.System.Enum.register(new SimpleEnum(ColorAdjustType.class, Integer.class)
        {
            {
                addConstant("Default", Default);
                addConstant("Bitmap", Bitmap);
                addConstant("Brush", Brush);
                addConstant("Pen", Pen);
                addConstant("Text", Text);
                addConstant("Count", Count);
                addConstant("Any", Any);
            }
        });
    }

    private ColorAdjustType()
    {
    }

    public final static int Default = 0;
    public final static int Bitmap = 1;
    public final static int Brush = 2;
    public final static int Pen = 3;
    public final static int Text = 4;
    public final static int Count = 5;
    public final static int Any = 6;
}
