package internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads the font program of a source with fontbox: a collection font by its index, a font with a CFF
 * table as {@link OpenTypeFont}, any other as {@link TrueTypeFont}; null when the file can't be read.
 */
final class FontProgramFactory
{
    private FontProgramFactory()
    {
    }

    static FontProgram create(FontSource source)
    {
        try
        {
            byte[] data = source.readAll();
            org.apache.fontbox.ttf.TrueTypeFont font;
            if (data.length >= 4 && data[0] == 't' && data[1] == 't' && data[2] == 'c' && data[3] == 'f')
                font = fontAt(data, source.getIndex());
            else
                font = new org.apache.fontbox.ttf.OTFParser(false, true).parse(new ByteArrayInputStream(data));
            if (font == null)
                return null;
            if (font.getTableMap().containsKey("CFF "))
                return new OpenTypeFont(source);
            return new TrueTypeFont(source, font);
        }
        catch (IOException e)
        {
            return null;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    private static org.apache.fontbox.ttf.TrueTypeFont fontAt(byte[] data, final int index) throws IOException
    {
        final org.apache.fontbox.ttf.TrueTypeFont[] found = new org.apache.fontbox.ttf.TrueTypeFont[1];
        final int[] counter = new int[1];
        org.apache.fontbox.ttf.TrueTypeCollection collection = new org.apache.fontbox.ttf.TrueTypeCollection(new ByteArrayInputStream(data));
        collection.processAllFonts(new org.apache.fontbox.ttf.TrueTypeCollection.TrueTypeFontProcessor()
        {
            public void process(org.apache.fontbox.ttf.TrueTypeFont font)
            {
                if (counter[0]++ == index)
                    found[0] = font;
            }
        });
        return found[0];
    }
}
