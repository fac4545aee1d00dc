package internal;

import aspose.pdf.Color;

/**
 * Document colours for the writers: parsing them from the XML's names and HTML values, copying and
 * comparing them, their components from 0 to 1, and setting them as the stroke and/or fill colour
 * ("stroke", "fill" or "both") of a content stream through the colour operators.
 */
final class ColorParser
{
    private ColorParser()
    {
    }

    /** A colour from a name ("Red") or an HTML value ("#ff0000"). */
    static Color parse(String value)
    {
        return new Color(value);
    }

    static Color parseColor(String value)
    {
        return parse(value);
    }

    /** Parses {@code value} into {@code target}. */
    static void parse(Color target, String value)
    {
        target.copyFrom(parse(value));
    }

    static void parseInto(Color target, String value)
    {
        parse(target, value);
    }

    /** {@link #parseColorInto} under the graph reader's name. */
    static void parseColor(Color target, String value)
    {
        parseColorInto(target, value);
    }

    static void parseColorInto(Color target, String value)
    {
        parse(target, value);
    }

    /** Gives {@code target} the colour of {@code source}. */
    static void copyColor(Color target, Color source)
    {
        if (target != null && source != null)
            target.copyFrom(source);
    }

    /** Whether the two colours are the same colour (in the same colour space). */
    static boolean colorsEqual(Color a, Color b)
    {
        if (a == null || b == null)
            return a == b;
        return java.util.Arrays.equals(toComponents(a), toComponents(b)) && kind(a) == kind(b);
    }

    /** The components from 0 to 1: one for gray, four for CMYK, three for RGB. */
    static float[] toComponents(Color color)
    {
        switch (kind(color))
        {
            case 1:
                return new float[] { (color.getGrayColorSpace().a() & 0xFF) / 255f };
            case 0:
                return new float[] { (color.getCmykColorSpace().a() & 0xFF) / 255f, (color.getCmykColorSpace().b() & 0xFF) / 255f,
                        (color.getCmykColorSpace().c() & 0xFF) / 255f, (color.getCmykColorSpace().d() & 0xFF) / 255f };
            default:
                com.aspose.ms.System.Drawing.Color rgb = color.getStandard();
                return new float[] { rgb.getR() / 255f, rgb.getG() / 255f, rgb.getB() / 255f };
        }
    }

    /** 0 CMYK, 1 gray, 4 pattern, otherwise RGB; a colour without its CMYK or gray values counts as RGB. */
    private static int kind(Color color)
    {
        int type = color.getColorSpaceType();
        if (type == 0 && color.getCmykColorSpace() != null)
            return 0;
        if (type == 1 && color.getGrayColorSpace() != null)
            return 1;
        if (type == 4 && color.getPatternColorSpace() != null)
            return 4;
        return 2;
    }

    /** Sets {@code color} as the stroke and/or fill colour. */
    static void applyColor(PatternWriter writer, Color color, String fillType)
    {
        if (color == null)
            return;
        switch (kind(color))
        {
            case 1:
                ColorOperators.setGray(writer, fillType, toComponents(color)[0]);
                break;
            case 0:
                ColorOperators.setCmyk(writer, fillType, toComponents(color));
                break;
            case 4:
                ColorOperators.setPattern(writer, fillType, color.getPatternColorSpace().a());
                break;
            default:
                ColorOperators.setRgb(writer, fillType, toComponents(color));
                break;
        }
    }

    static void setColor(PatternWriter writer, Color color, String fillType)
    {
        applyColor(writer, color, fillType);
    }

    static void setFillColor(PatternWriter writer, Color color, String fillType)
    {
        applyColor(writer, color, fillType);
    }

    static void writeColor(PatternWriter writer, Color color, String fillType)
    {
        applyColor(writer, color, fillType);
    }

    /** Sets the colour a style gives: its colour (type 1) or its gray level (type 0). */
    static void applyColorSpec(PatternWriter writer, BorderStyle style, String fillType, boolean reserved)
    {
        if (style.type == 1 && style.color != null)
            applyColor(writer, style.color, fillType);
        else
            ColorOperators.setGray(writer, fillType, style.grayLevel);
    }
}
