package com.aspose.slides.rendering.fonts;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.slides.interop.runtime.core.shared.support.collections.enumerators.EnumeratorFactory;
import com.aspose.slides.platform.system.drawing.FontDefinition;
import com.aspose.slides.platform.system.drawing.text.FontProvider;
import com.aspose.slides.rendering.StringUtils;

import java.util.Iterator;

public class FontRegistry {

    /**
     * Filled once when the class loads. Fonts that appear later are not seen until the class is
     * reloaded.
     */
    private static final Hashtable fontsByName = new Hashtable();

    static {
        FontDefinition[] resources = new FontProvider().getFonts();
        for (FontDefinition font : resources) {
            fontsByName.set_Item(font.getName(), font);
        }
    }

    private FontRegistry() {
    }

    public static boolean isInstalled(String fontName) {
        // A null or empty name returns false without a lookup.
        return StringUtils.isNotEmpty(fontName) && fontsByName.contains(fontName);
    }

    public static FontDefinition findFont(String fontName) {
        return (FontDefinition) fontsByName.get_Item(fontName);
    }

    /**
     * Returns the first entry in the table's enumeration order, so which font comes back is not
     * fixed. Returns null when no fonts were found.
     */
    public static FontDefinition findAnyFont() {
        for (Iterator it = EnumeratorFactory.getEnumerator(fontsByName); it.hasNext(); ) {
            return ((FontDefinition) ((DictionaryEntry) it.next()).getValue());
        }
        return null;
    }
}
