package internal;

/**
 * A font the writer knows: how it was found (a standard font, a TrueType or Type 1 file), its
 * metrics in 1/1000 em as the PDF font descriptor takes them, its widths and glyphs, its encoding
 * and the object numbers it is written under.
 */
final class FontEntry
{
    /** Widths of a font given with its own metrics, in 1/1000 em from {@code firstChar} on. */
    static final class WidthTable
    {
        int firstChar;
        int[] widths = new int[0];

        /** The advance of the text at the font size (codes outside the table count 0). */
        float getStringWidth(String text, float fontSize)
        {
            float sum = 0f;
            for (int i = 0; i < text.length(); i++)
            {
                int index = text.charAt(i) - firstChar;
                if (index >= 0 && index < widths.length)
                    sum += widths[index];
            }
            return sum * fontSize / 1000f;
        }
    }

    /** Metrics a font brings with it. */
    static final class Metrics
    {
        final WidthTable widthTable = new WidthTable();
    }

    String name;
    String postScriptName;
    String familyName;
    String trueTypeFileName;
    String fontFilePath;
    String cmapName;
    String cidEncoding;
    String encodingName;
    String encodingScheme;
    /** 0 standard Type 1, 1 Type 1 file, 2 TrueType, -2 special; see FontResolver. */
    int fontType;
    int type;
    int subtype;
    boolean isUnicode;
    boolean isLoaded;
    boolean used;
    boolean hasCustomMetrics;
    int embedding;
    int encoding;
    int requestedEncoding;
    int encodingIndex;
    int altEncodingIndex;
    int characterCollection;
    /** {@code characterCollection} as the CID font table names it. */
    int charCollection;
    int charSet;
    int resourceId;
    int objectNumber;
    int flags;
    int descriptorFlags;
    int fixedPitch;
    int ascent;
    int descent;
    int ascender;
    int descender;
    int capHeight;
    int xHeight;
    int stemV;
    int stemH;
    float italicAngle;
    float bboxLeft;
    float bboxBottom;
    float bboxRight;
    float bboxTop;
    int underlinePosition;
    int underlineThickness;
    int firstChar;
    int lastChar;
    int[] widths;
    int widthCount;
    int glyphCount;
    GlyphInfo[] glyphs;
    int kerningCount;
    int[] kernings;
    int ligatureCount;
    int[] ligatures;
    byte[] fontData;
    FontResource fontResource;
    FontResource resource;
    Metrics metrics;
}
