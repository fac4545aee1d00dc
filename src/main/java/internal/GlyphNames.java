package internal;

import java.nio.charset.StandardCharsets;

/** Glyph and font names: Unicode values of glyph names, the 14 standard font names, PDF name escaping. */
final class GlyphNames
{
    private static final String[] STANDARD_FONTS = {
        "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique",
        "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique",
        "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic",
        "Symbol", "ZapfDingbats" };

    private GlyphNames()
    {
    }

    /** The Unicode value of a glyph name by the Adobe Glyph List (uniXXXX and uXXXX forms too); 0 when unknown. */
    static int nameToCode(String glyphName)
    {
        if (glyphName == null)
            return 0;
        String unicode = org.apache.pdfbox.pdmodel.font.encoding.GlyphList.getAdobeGlyphList().toUnicode(glyphName);
        return unicode == null || unicode.isEmpty() ? 0 : unicode.codePointAt(0);
    }

    /** The name of standard font {@code index} (0 to 13), null past the last. */
    static String getStandardFontName(int index)
    {
        return index >= 0 && index < STANDARD_FONTS.length ? STANDARD_FONTS[index] : null;
    }

    /** A name as a PDF name token: bytes outside '!'..'~' and the delimiters become #xx. */
    static String escapeName(String name)
    {
        StringBuilder sb = new StringBuilder();
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++)
        {
            char c = (char) (bytes[i] & 0xff);
            if (c < '!' || c > '~' || "#()<>[]{}/%".indexOf(c) >= 0)
                sb.append('#').append(String.format("%02X", c & 0xff));
            else
                sb.append(c);
        }
        return sb.toString();
    }
}
