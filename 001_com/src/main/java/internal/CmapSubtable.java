package internal;

/** A character-to-glyph map of a TrueType font's cmap table (fontbox's subtable). */
final class CmapSubtable
{
    private final org.apache.fontbox.ttf.CmapSubtable table;

    CmapSubtable(org.apache.fontbox.ttf.CmapSubtable table)
    {
        this.table = table;
    }

    /** The glyph of a character code (0 when it has none). */
    int getGlyphIndex(char code)
    {
        return table.getGlyphId(code);
    }
}
