package internal;

/**
 * Writes the font file a font program is embedded with: the sfnt offset table, the table records
 * (tag, checksum, offset, length) and each table's bytes, 4-byte aligned (k_2 lays the file out). All glyphs are kept
 * (the used glyphs are not cut out), so every glyph the document uses is in the file.
 */
final class CffFontBuilder
{
    private final String fontName;
    private final com.aspose.g.k.glyph.TableDirectory tables;
    private final UniqueKeyMap usedGlyphs;
    private final int fontIndex;
    private final boolean cffOnly;

    CffFontBuilder(String fontName, com.aspose.g.k.glyph.TableDirectory tables, UniqueKeyMap usedGlyphs, int fontIndex, boolean cffOnly)
    {
        this.fontName = fontName;
        this.tables = tables;
        this.usedGlyphs = usedGlyphs;
        this.fontIndex = fontIndex;
        this.cffOnly = cffOnly;
    }

    byte[] build()
    {
        java.util.List<com.aspose.g.k.e.u> list = tables.getTables();
        int count = list.size();
        byte[][] data = new byte[count][];
        for (int i = 0; i < count; i++)
        {
            byte[][] out = new byte[1][];
            list.get(i).readData(out, new long[1], new long[1]);
            data[i] = out[0];
        }
        java.util.List<String> tags = new java.util.ArrayList<String>();
        for (com.aspose.g.k.e.u table : list)
            tags.add(table.getTag());
        return com.aspose.g.k_2.sfnt(tags, data, tables.cff != null);
    }
}
