/*
 * Indexes the fonts found in a set of FontData by full name and builds font families from that
 * index on demand. The constructor parses each source once into FontEntry records. getFamily reads
 * the matching entries into a TTFontFamily and caches it under the requested name. getFont,
 * getDefaultFont and getAnyFont all resolve through that cache, and getFont retries under a
 * substitute name on a miss. loadFontEntries adds a source later and evicts cached families that
 * the new fonts may change.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.truetype.util.MiscUtil;
import com.aspose.ms.core.truetype.util.PalCollectionsUtil;
import com.aspose.ms.core.truetype.util.PalString;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.StringSwitchMap;

import java.util.HashSet;
import java.util.Iterator;

public class FontCacheImplementation {
    public FontCacheImplementation(FontData[] availableFontsData) {
        mAvailableFontEntries = loadAvailableFontEntries(availableFontsData);
    }

    /**
     * Per source, parse errors are swallowed and a null result is skipped, so unreadable or
     * non-font files add nothing. A later entry replaces an existing one with the same full name
     * only when it comes from a TTC: two plain files both named "X Bold" keep the first, while a
     * collection entry with that name wins.
     */
    private static Dictionary<String, FontEntry> loadAvailableFontEntries(FontData[] availableFontsData) {
        Dictionary<String, FontEntry> result = new Dictionary<String, FontEntry>(
                (IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());

        TTFontFiler filer = new TTFontFiler();
        for (FontData fontData : availableFontsData) {
            try {
                FontEntry[] fontEntries = filer.extractFontEntries(fontData);
                if (fontEntries == null) {
                    continue;
                }

                for (FontEntry entry : fontEntries) {
                    FontEntry[] existingEntry = new FontEntry[1];
                    result.tryGetValue(entry.getFullName(), existingEntry);
                    if (existingEntry[0] == null || entry.isTtc()) {
                        result.set_Item(entry.getFullName(), entry);
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }

        return result;
    }

    /**
     * Adds one more source under the same replacement rule, then finds cached families that may
     * now be incomplete. These are families keyed by a newly added family name, and families whose
     * first font lists that name among its family names in all languages.
     */
    void loadFontEntries(FontData fontData) {
        HashSet<String> entryFamilies = new HashSet<String>();
        HashSet<String> cacheFamilies = new HashSet<String>();

        TTFontFiler filer = new TTFontFiler();
        try {
            FontEntry[] fontEntries = filer.extractFontEntries(fontData);
            if (fontEntries == null) {
                return;
            }

            for (FontEntry entry : fontEntries) {
                FontEntry[] existingEntry = new FontEntry[1];
                mAvailableFontEntries.tryGetValue(entry.getFullName(), existingEntry);
                if (existingEntry[0] == null || entry.isTtc()) {
                    mAvailableFontEntries.set_Item(entry.getFullName(), entry);
                    entryFamilies.add(entry.getFamilyName());
                }
            }

            for (Object o : mFamiliesCache) {
                DictionaryEntry entry = (DictionaryEntry) o;

                for (String f : entryFamilies) {
                    String entryKey = (String) entry.getKey();
                    if (StringExtensions.equals(entryKey, f)) {
                        cacheFamilies.add(f);
                    } else {
                        TTFontFamily ttff = (TTFontFamily) entry.getValue();
                        if (ttff.getCount() == 0) {
                            continue;
                        }

                        TTFont font = ttff.getFont(0, false);
                        if (font == null) {
                            continue;
                        }

                        for (String f2 : font.getFamilyNamesAllLanguages()) {
                            if (StringExtensions.equals(f, f2)) {
                                cacheFamilies.add(entryKey);
                            }
                        }
                    }
                }
            }

            // Keys are collected first and removed afterwards, because removing from
            // mFamiliesCache while iterating it would break the enumeration.
            for (String f : cacheFamilies) {
                mFamiliesCache.removeItem(f);
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * On a miss, five known names get a fixed alternative, for example "Helvetica" is retried as
     * "Arial". Any other name is passed to the platform FontFamily, and the name it resolves to is
     * retried. Only one retry is made, and a null or empty alternative means no retry.
     */
    public final TTFont getFont(String familyName, int style) {
        TTFont font = findOrLoadFont(familyName, style);

        String alternativeFamilyName = null;
        if (font == null) {
            switch (gStringSwitchMap.of(familyName)) {
                case 0:
                    alternativeFamilyName = "Arial";
                    break;
                case 1:
                    alternativeFamilyName = "Khmer UI";
                    break;
                case 2:
                    alternativeFamilyName = "Lao UI";
                    break;
                case 3:
                    alternativeFamilyName = "Meiryo UI";
                    break;
                case 4:
                    alternativeFamilyName = "Segoe UI";
                    break;
                default: {
                    String[] referenceToAlternativeFamilyName = {alternativeFamilyName};
                    tryGetFontSubstitution(familyName, referenceToAlternativeFamilyName);
                    alternativeFamilyName = referenceToAlternativeFamilyName[0];
                    break;
                }
            }

            if (MiscUtil.hasChars(alternativeFamilyName)) {
                font = findOrLoadFont(alternativeFamilyName, style);
            }
        }

        return font;
    }

    /**
     * Returns the substitute through the one-element array; if constructing the FontFamily throws,
     * the slot is set to null and false is returned.
     */
    private static boolean tryGetFontSubstitution(String fontName, String[] alterFontName) {
        try {
            FontFamily ff = new FontFamily(fontName);
            alterFontName[0] = ff.getName();
            return true;
        } catch (RuntimeException ignored) {
            alterFontName[0] = null;
            return false;
        }
    }

    public final TTFont getDefaultFont(int style) {
        return findOrLoadFont(DefaultFontName, style);
    }

    /**
     * Walks the index in dictionary order and returns the first entry whose family yields a
     * style-0 font. Each family checked is cached by getFamily, so repeat calls do not reparse it;
     * an empty index gives null.
     */
    public final TTFont getAnyFont() {
        java.util.Iterator enumerator = mAvailableFontEntries.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                FontEntry fontEntry = (FontEntry) enumerator.next();

                TTFont font = findOrLoadFont(fontEntry.getFamilyName(), 0);
                if (font != null) {
                    return font;
                }
            }

            return null;
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
    }

    private TTFont findOrLoadFont(String familyName, int style) {
        TTFontFamily family = getFamily(familyName);

        return family == null ? null : family.getFont(style, false);
    }

    /**
     * Double-checked under mSyncRoot. A family is cached even when no entry matched, so repeated
     * lookups of an absent name scan the index only once. If readFamily throws, nothing is cached,
     * null is returned, and the next call tries again.
     */
    public TTFontFamily getFamily(String familyName) {
        TTFontFamily family = (TTFontFamily) mFamiliesCache.get_Item(familyName);
        if (family == null) {
            synchronized (mSyncRoot) {
                family = (TTFontFamily) mFamiliesCache.get_Item(familyName);
                if (family == null) {
                    try {
                        family = readFamily(familyName);
                        mFamiliesCache.set_Item(familyName, family);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }

        return family;
    }

    /**
     * Scans every entry, matching the family name case-insensitively, and parses each match with a
     * fresh TTFontFiler. Fonts that fail to parse are skipped, and a parsed font joins only if
     * isMemberOfFamily confirms it. The result is never null but may be empty.
     */
    private TTFontFamily readFamily(String familyName) {
        TTFontFamily family = new TTFontFamily(familyName);
        java.util.Iterator enumerator = mAvailableFontEntries.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                FontEntry fontEntry = (FontEntry) enumerator.next();
                if (!PalString.equalsIgnoreCase(familyName, fontEntry.getFamilyName())) {
                    continue;
                }

                TTFontFiler filer = new TTFontFiler();
                TTFont font;
                try {
                    font = filer.read(fontEntry.getData(), fontEntry.getFullName());
                } catch (RuntimeException ignored) {
                    continue;
                }

                if (font.isMemberOfFamily(familyName)) {
                    family.add(font);
                }
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }

        return family;
    }

    private final Object mSyncRoot = new Object();
    /**
     * Keyed by full font name, ignoring case; getAvailableFontEntries returns this live
     * dictionary.
     */
    private final Dictionary<String, FontEntry> mAvailableFontEntries;

    public Dictionary<String, FontEntry> getAvailableFontEntries() {
        return mAvailableFontEntries;
    }

    /**
     * Keyed by the requested family name, ignoring case, so "arial" and "Arial" share one cached
     * family.
     */
    private final IDictionary mFamiliesCache = PalCollectionsUtil.createOrdinalCaseInsensitiveHashtable();
    public static final String DefaultFontName = "Times New Roman";
    private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap(new String[]{"Helvetica",
            "Khmer",
            "Lao",
            "Meiryo",
            "Segoe"});
}
