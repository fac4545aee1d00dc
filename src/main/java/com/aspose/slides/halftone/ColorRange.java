package com.aspose.slides.halftone;

import com.aspose.slides.imaging.bitmap.Color2;

/**
 * A range of colours from a low to a high colour, such as the chroma key of a picture.
 */
public class ColorRange
{
    public ColorRange(Color2 lowColor, Color2 highColor)
    {
        this.lowColor = lowColor;
        this.highColor = highColor;
    }

    public Color2 getLowColor() { return lowColor; }
    public Color2 getHighColor() { return highColor; }

    public int hashCode()
    {
        return (lowColor.toArgb() * 397) ^ highColor.toArgb();
    }

    final private Color2 lowColor;
    final private Color2 highColor;
}
