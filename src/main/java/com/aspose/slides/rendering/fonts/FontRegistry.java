/*
 * Snapshots the installed font families once, at class load, into a name-keyed table that the
 * lookup methods read; no shown code changes the table afterwards.
 */
package com.aspose.slides.rendering.fonts;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Text.InstalledFontCollection;
import com.aspose.ms.System.StringUtil;

import java.util.Iterator;

public class FontRegistry {

    private static final Hashtable fontsByName = new Hashtable();

    static {
        FontFamily[] resources = new InstalledFontCollection().getFonts();
        for (FontFamily font : resources) {
            // The table is keyed by family name, so a repeated name replaces the earlier entry.
            fontsByName.set_Item(font.getName(), font);
        }
    }

    private FontRegistry() {
    }

    public static boolean isInstalled(String fontName) {
        return StringUtil.isNotEmpty(fontName) && fontsByName.contains(fontName);
    }

    public static FontFamily findFont(String fontName) {
        return (FontFamily) fontsByName.get_Item(fontName);
    }

    /**
     * Returns the first entry the table's iterator yields, or null when no fonts are installed;
     * which family that is depends on table order.
     */
    public static FontFamily findAnyFont() {
        for (Iterator it = fontsByName.iterator(); it.hasNext(); ) {
            return ((FontFamily) ((DictionaryEntry) it.next()).getValue());
        }
        return null;
    }
}
