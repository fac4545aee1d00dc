package internal;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/** A font folder: lists its TrueType/OpenType files (.ttf, .otf, .ttc) with the families their fonts belong to. */
final class FontDirectory
{
    private final String path;

    FontDirectory(String path)
    {
        this.path = path;
    }

    /** The font files of the folder (not its sub-folders) in name order; unreadable files are left out. */
    FontFileEntry[] listFiles()
    {
        File[] files = new File(path).listFiles();
        if (files == null)
            return new FontFileEntry[0];
        Arrays.sort(files);
        ArrayList<FontFileEntry> result = new ArrayList<FontFileEntry>();
        for (File file : files)
        {
            String lower = file.getName().toLowerCase(java.util.Locale.ROOT);
            boolean collection = lower.endsWith(".ttc");
            if (!file.isFile() || !(collection || lower.endsWith(".ttf") || lower.endsWith(".otf")))
                continue;
            Font[] fonts;
            try
            {
                fonts = Font.createFonts(file);
            }
            catch (FontFormatException | IOException e)
            {
                continue;
            }
            FontNameEntry name = new FontNameEntry(file.getPath());
            FontFileEntry.Entry[] entries = new FontFileEntry.Entry[fonts.length];
            LinkedHashSet<String> families = new LinkedHashSet<String>();
            for (int i = 0; i < fonts.length; i++)
            {
                entries[i] = collection ? new FontIndexEntry(name, i) : new FontFileEntry.Entry(name);
                // Full names ("Family", "Family Bold" …) keep the faces of one family apart in the map.
                families.add(fonts[i].getFontName(java.util.Locale.ROOT));
            }
            result.add(new FontFileEntry(entries, families.toArray(new String[0]), fonts[0].getFamily(java.util.Locale.ROOT)));
        }
        return result.toArray(new FontFileEntry[0]);
    }
}
