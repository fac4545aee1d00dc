package com.aspose.ms.System.Drawing;

/**
 * The colour of recognised text (and of the paper it is drawn on), under the name the page
 * content handlers use: a Color.
 */
public class TextStyle extends Color
{
    public TextStyle(int a, int r, int g, int b)
    {
        super(a, r, g, b);
    }

    /** Opaque white, the paper colour. */
    public static TextStyle defaultStyle()
    {
        return new TextStyle(255, 255, 255, 255);
    }

    @Override
    public TextStyle copy()
    {
        return new TextStyle(getA(), getR(), getG(), getB());
    }
}
