package internal;

import aspose.pdf.Color;

/** An RGB colour given by components from 0 to 1. */
final class BorderSpacing
{
    float red;
    float green;
    float blue;

    /** The colour as a document colour. */
    Color toColor()
    {
        return new Color(String.format("#%02x%02x%02x", scale(red), scale(green), scale(blue)));
    }

    private static int scale(float component)
    {
        return Math.max(0, Math.min(255, Math.round(component * 255f)));
    }
}
