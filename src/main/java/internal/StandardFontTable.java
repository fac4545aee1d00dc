package internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * The 14 standard fonts with their metrics, read on {@link #load} from the AFM files that PDFBox carries.
 * The text fonts take encoding 0 with widths by WinAnsiEncoding; Symbol and ZapfDingbats take their built-in
 * encoding (-1) with widths by their own codes.
 */
final class StandardFontTable
{
    FontEntry[] fonts = new FontEntry[14];

    void load()
    {
        for (int i = 0; i < fonts.length; i++)
        {
            String name = GlyphNames.getStandardFontName(i);
            FontEntry entry = new FontEntry();
            entry.name = name;
            entry.encoding = name.equals("Symbol") || name.equals("ZapfDingbats") ? -1 : 0;
            entry.encodingIndex = entry.encoding;
            entry.widths = new int[256];
            try (InputStream in = org.apache.pdfbox.pdmodel.PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/afm/" + name + ".afm"))
            {
                if (in != null)
                {
                    TrueTypeParser.fill(entry, new org.apache.fontbox.afm.AFMParser(in).parse());
                    entry.name = name;
                    setWidths(entry);
                }
            }
            catch (IOException e)
            {
            }
            entry.isLoaded = true;
            fonts[i] = entry;
        }
    }

    private static void setWidths(FontEntry entry)
    {
        int defaultWidth = 0;
        for (int i = 0; i < entry.glyphCount; i++)
        {
            if ("space".equals(entry.glyphs[i].name))
                defaultWidth = entry.glyphs[i].width;
        }
        java.util.Arrays.fill(entry.widths, defaultWidth);
        // by name: the last glyph of a name gives its width
        java.util.Map<String, Integer> widthByName = new java.util.HashMap<String, Integer>();
        for (int i = 0; i < entry.glyphCount; i++)
        {
            GlyphInfo glyph = entry.glyphs[i];
            if (entry.encoding == -1)
            {
                if (glyph.code >= 0 && glyph.code < 256)
                    entry.widths[glyph.code] = glyph.width;
                continue;
            }
            widthByName.put(glyph.name, glyph.width);
        }
        for (int code = 0; code < 256 && !widthByName.isEmpty(); code++)
        {
            Integer width = widthByName.get(org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding.INSTANCE.getName(code));
            if (width != null)
                entry.widths[code] = width;
        }
    }
}
