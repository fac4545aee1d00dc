/*
 * Lists the fonts of a TrueType collection file in fontbox's processing order. Each becomes a
 * FontSource holding its index in the collection, a stream source over the file and its family
 * name. Any IOException yields an empty array, dropping fonts already read.
 */
package internal;

import com.aspose.ms.System.d.h;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A TrueType collection file (.ttc): its fonts, each with its index and family name (read with fontbox). */
final class FontCollection
{
    private final String path;

    FontCollection(String path)
    {
        this.path = path;
    }

    FontSource[] getFonts()
    {
        final List<FontSource> fonts = new ArrayList<FontSource>();
        // One StreamSource is shared by every font of the file.
        final StreamSource stream = new StreamSource(new h(path));
        try (org.apache.fontbox.ttf.TrueTypeCollection collection = new org.apache.fontbox.ttf.TrueTypeCollection(new File(path)))
        {
            collection.processAllFonts(new org.apache.fontbox.ttf.TrueTypeCollection.TrueTypeFontProcessor()
            {
                public void process(org.apache.fontbox.ttf.TrueTypeFont font) throws IOException
                {
                    // The family is null for a font without a naming table.
                    String family = font.getNaming() == null ? null : font.getNaming().getFontFamily();
                    // The list size before adding gives indexes 0, 1, 2… in processing order.
                    fonts.add(new FontSource(fonts.size(), stream, family));
                }
            });
        }
        catch (IOException e)
        {
            return new FontSource[0];
        }
        return fonts.toArray(new FontSource[0]);
    }
}
