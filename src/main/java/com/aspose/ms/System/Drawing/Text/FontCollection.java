package com.aspose.ms.System.Drawing.Text;

import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.truetype.FontCacheBase;
import com.aspose.ms.core.truetype.TTFont;
import com.aspose.ms.core.truetype.TTFontFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the font collections. A collection pairs the Java AWT fonts of its families (used to
 * draw and measure) with a TrueType font cache (used for the GDI metrics and glyph widths).
 */
public abstract class FontCollection implements IDisposable {
    private final InternalFontCollection mInternal;

    protected FontCollection(InternalFontCollection internal) {
        mInternal = internal;
    }

    public InternalFontCollection getInternalFontCollection() {
        return mInternal;
    }

    /** Same as {@link #getFamilies}, under the name 001's slides font registry uses. */
    public FontFamily[] getFonts() {
        return getFamilies();
    }

    /**
     * The families of the collection, sorted by name. A family AWT cannot resolve is left out.
     */
    public FontFamily[] getFamilies() {
        ArrayList<FontFamily> result = new ArrayList<FontFamily>();
        for (String name : mInternal.getFamilyNames()) {
            try {
                result.add(new FontFamily(name, this));
            } catch (RuntimeException ignored) {
            }
        }
        return result.toArray(new FontFamily[0]);
    }

    public void dispose() {
    }

    /**
     * Family names (AWT) and TrueType faces of a collection.
     */
    public static class InternalFontCollection {
        private final FontCacheBase mFontCache;
        private final Map<String, String> mFamilyNames = new TreeMap<String, String>();

        /**
         * @param familyNames the AWT family names of the collection
         * @param fontCache   the TrueType faces of the collection
         */
        public InternalFontCollection(String[] familyNames, FontCacheBase fontCache) {
            mFontCache = fontCache;
            addFamilyNames(familyNames);
        }

        public final synchronized void addFamilyNames(String[] familyNames) {
            for (String name : familyNames) {
                mFamilyNames.put(name.toLowerCase(Locale.ENGLISH), name);
            }
        }

        public final synchronized String[] getFamilyNames() {
            String[] names = mFamilyNames.values().toArray(new String[0]);
            Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
            return names;
        }

        /**
         * The family's AWT fonts indexed by style (regular, bold, italic, bold italic), or null when
         * the collection has no family of that name (case ignored).
         */
        public final java.awt.Font[] getInitialFonts(String name) {
            if (name == null) {
                return null;
            }
            String familyName;
            synchronized (this) {
                familyName = mFamilyNames.get(name.trim().toLowerCase(Locale.ENGLISH));
            }
            if (familyName == null) {
                return null;
            }
            return new java.awt.Font[]{
                    new java.awt.Font(familyName, java.awt.Font.PLAIN, 1),
                    new java.awt.Font(familyName, java.awt.Font.BOLD, 1),
                    new java.awt.Font(familyName, java.awt.Font.ITALIC, 1),
                    new java.awt.Font(familyName, java.awt.Font.BOLD | java.awt.Font.ITALIC, 1)};
        }

        public final TTFont getFont(String familyName, int style) {
            return mFontCache.getFont(familyName, style);
        }

        public final TTFontFamily getFontFamily(String familyName) {
            return mFontCache.getFontFamily(familyName);
        }
    }
}
