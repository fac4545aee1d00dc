package com.aspose.ms.imagecodecs.common;

import java.awt.Color;

/** Makes the java.awt colours that the pixel decoders write; components are 0..255. */
public final class ColorFactory
{
    private ColorFactory()
    {
    }

    public static Color fromArgb(int alpha, int red, int green, int blue)
    {
        return new Color(red, green, blue, alpha);
    }

    public static Color fromRgb(int red, int green, int blue)
    {
        return new Color(red, green, blue);
    }

    /** A palette entry as is; a missing entry reads as transparent black. */
    public static Color fromColor(Color color)
    {
        return color != null ? color : new Color(0, 0, 0, 0);
    }
}
