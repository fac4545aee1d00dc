package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

/**
 * Colour and number helpers of the PPT formats, and where they report the failures they
 * recover from. The file formats keep a colour in two forms: a colour scheme entry as 0xRRGGBB,
 * and an Escher colour (OfficeArtCOLORREF) or a slide show pen colour (ColorIndexStruct) as a
 * little-endian red, green, blue (index) run, that is 0xIIBBGGRR.
 */
final class FormatUtil
{
    private FormatUtil()
    {
    }

    /**
     * The opaque colour of a colour scheme entry (0xRRGGBB; the high byte is ignored).
     */
    static Color2 toColor(int rgb)
    {
        return Color2.fromArgb(0xFF000000 | (rgb & 0xFFFFFF));
    }

    /**
     * The colour of an Escher colour value (0x00BBGGRR) with the alpha given.
     */
    static Color2 colorFromRgb(int alpha, int value)
    {
        return Color2.fromArgb(alpha, value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF);
    }

    /**
     * The same, from a property value read as unsigned 32 bits (the shape formats' form).
     */
    static Color2 colorFromRgb(int alpha, long value)
    {
        return colorFromRgb(alpha, (int)value);
    }

    /**
     * The opaque colour of a property value read as unsigned 32 bits (ThreeDFormat's form).
     */
    static Color2 colorFromValue(long value)
    {
        return colorFromValue((int)value);
    }

    /**
     * The opaque colour of an Escher colour value (0x00BBGGRR).
     */
    static Color2 colorFromValue(int value)
    {
        return colorFromRgb(255, value);
    }

    /**
     * The Escher colour value (0x00BBGGRR) of a colour; its alpha is left out.
     */
    static int colorToRgb(Color2 color)
    {
        return (color.getB() << 16) | (color.getG() << 8) | color.getR();
    }

    /**
     * The Escher colour value (0x00BBGGRR) of a colour (ThreeDFormat's name).
     */
    static int toColorValue(Color2 color)
    {
        return colorToRgb(color);
    }

    /**
     * The stored form (0x00BBGGRR) of an ARGB value; its alpha is left out.
     */
    static int toStoredColor(int argb)
    {
        return ((argb & 0xFF) << 16) | (argb & 0xFF00) | ((argb >> 16) & 0xFF);
    }

    /**
     * An int read as unsigned 32 bits.
     */
    static long toUnsigned(int value)
    {
        return value & 0xFFFFFFFFL;
    }

    /**
     * Two format values the same: both not defined (NaN), or apart by less than a float's
     * rounding at their size.
     */
    static boolean approxEquals(float a, float b)
    {
        if (Float.isNaN(a) || Float.isNaN(b))
            return Float.isNaN(a) && Float.isNaN(b);
        return Math.abs(a - b) <= Math.ulp(Math.max(Math.abs(a), Math.abs(b))) * 4;
    }

    /**
     * The value kept within min and max.
     */
    static float clamp(float value, float min, float max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Reports a failure that the caller recovers from (it goes on with a default).
     */
    static void handleException(Exception error)
    {
        arq.logFailure(error);
    }

    /**
     * Reports a failure that the caller recovers from (ThreeDFormat's and PptControlInfo's name).
     */
    static void logException(Exception error)
    {
        arq.logFailure(error);
    }
}
