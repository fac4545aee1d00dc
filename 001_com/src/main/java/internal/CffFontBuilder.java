package internal;

/**
 * Writes the font file a font program is embedded with: the sfnt offset table, the table records
 * (tag, checksum, offset, length) and each table's bytes, 4-byte aligned. All glyphs are kept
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
        int searchRange = 1;
        int entrySelector = 0;
        while (searchRange * 2 <= count)
        {
            searchRange *= 2;
            entrySelector++;
        }
        searchRange *= 16;
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(file);
        try
        {
            out.writeInt(tables.cff != null ? 0x4F54544F : 0x00010000);
            out.writeShort(count);
            out.writeShort(searchRange);
            out.writeShort(entrySelector);
            out.writeShort(count * 16 - searchRange);
            int offset = 12 + 16 * count;
            for (int i = 0; i < count; i++)
            {
                byte[] tag = list.get(i).getTag().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                out.write(tag, 0, 4);
                out.writeInt((int) checksum(data[i]));
                out.writeInt(offset);
                out.writeInt(data[i].length);
                offset += (data[i].length + 3) & ~3;
            }
            for (int i = 0; i < count; i++)
            {
                out.write(data[i]);
                for (int pad = data[i].length; (pad & 3) != 0; pad++)
                    out.write(0);
            }
            out.flush();
        }
        catch (java.io.IOException e)
        {
            throw new IllegalStateException(e);
        }
        return file.toByteArray();
    }

    private static long checksum(byte[] data)
    {
        long sum = 0;
        for (int i = 0; i < data.length; i += 4)
        {
            long word = 0;
            for (int j = 0; j < 4; j++)
                word = (word << 8) | (i + j < data.length ? data[i + j] & 0xFF : 0);
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }
}
