package internal;

import static internal.ContentWriter.num;

import java.nio.charset.Charset;

/**
 * What the form field builders share: the box, the colours, the font's widths and size, the
 * border, and the drawing of the background, the border and a line of text in an appearance
 * stream.
 */
abstract class FieldAppearanceBuilder
{
    private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

    final BuildTypeInfo box;
    /** The font's resource name in the appearance's /Resources. */
    final String fontName;
    ColorSpec textColor = new ColorSpec(0xFF000000);
    ColorSpec backgroundColor;
    ColorSpec borderColor;
    float fontSize;
    CharWidthProvider font = new CharWidthProvider();
    /** 0 solid. */
    int borderStyle;
    float borderWidth;
    int flags;

    FieldAppearanceBuilder(ContentStreamWriter writer, BuildTypeInfo box, String fontName)
    {
        this.box = box;
        this.fontName = fontName;
    }

    void setTextColor(ColorSpec color)
    {
        textColor = color;
    }

    void setBackgroundColor(ColorSpec color)
    {
        backgroundColor = color;
    }

    void setBorderColor(ColorSpec color)
    {
        borderColor = color;
    }

    void setFontSize(float size)
    {
        fontSize = size;
    }

    void setFont(CharWidthProvider widths)
    {
        font = widths;
    }

    void setBorderStyle(int style)
    {
        borderStyle = style;
    }

    void setBorderWidth(float width)
    {
        borderWidth = width;
    }

    void setFlags(int value)
    {
        flags = value;
    }

    int getFlags()
    {
        return flags;
    }

    /** The font size drawn: the size set, 12 when none is. */
    float size()
    {
        return fontSize > 0 ? fontSize : 12f;
    }

    /** The width of text in points at the drawn size. */
    float textWidth(String text)
    {
        float width = 0;
        for (byte b : text.getBytes(WINDOWS_1252))
            width += font.getWidth(b & 0xFF);
        return width * size() / 1000f;
    }

    /** The background and the border. */
    void drawBox(StringBuilder sb)
    {
        if (backgroundColor != null)
            sb.append(color(backgroundColor)).append(" rg 0 0 ").append(num(box.width)).append(' ').append(num(box.height)).append(" re f\n");
        if (borderColor != null && borderWidth > 0)
        {
            float half = borderWidth / 2;
            sb.append(num(borderWidth)).append(" w ").append(color(borderColor)).append(" RG ").append(num(half)).append(' ').append(num(half))
                    .append(' ').append(num(box.width - borderWidth)).append(' ').append(num(box.height - borderWidth)).append(" re S\n");
        }
    }

    /** One line of text with its left end at x and its baseline at y. */
    void drawText(StringBuilder sb, String text, float x, float y)
    {
        sb.append("BT /").append(fontName).append(' ').append(num(size())).append(" Tf ").append(color(textColor)).append(" rg ")
                .append(num(x)).append(' ').append(num(y)).append(" Td ")
                .append(PdfValue.string(text).text).append(" Tj ET\n");
    }

    /** The baseline that centres a line vertically in the box. */
    float centredBaseline()
    {
        return (box.height - size()) / 2 + size() * 0.22f;
    }

    FormStream toStream(StringBuilder sb)
    {
        return new FormStream(sb.toString().getBytes(WINDOWS_1252));
    }

    static String color(ColorSpec color)
    {
        return num((color.red() & 0xFF) / 255f) + " " + num((color.green() & 0xFF) / 255f) + " " + num((color.blue() & 0xFF) / 255f);
    }
}
