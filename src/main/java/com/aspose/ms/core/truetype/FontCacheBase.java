/*
 * Base for font caches: subclasses supply lookups by family, default font and any font, and
 * fetchTTFont chains them into a lookup that never returns null.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.truetype.util.MiscUtil;

public abstract class FontCacheBase {
    /**
     * Each step runs only if the previous one returned null. The alternative name is skipped when
     * it has no characters, and getAnyFont ignores style.
     */
    public final TTFont fetchTTFont(String familyName, int style, String altFamilyName) {
        TTFont font = getFont(familyName, style);

        if (font == null && MiscUtil.hasChars(altFamilyName)) {
            font = getFont(altFamilyName, style);
        }

        if (font == null) {
            font = getDefaultFont(style);
        }

        if (font == null) {
            font = getAnyFont();
        }

        if (font == null) {
            throw new InvalidOperationException("Cannot find any fonts installed on the system.");
        }

        return font;
    }

    public abstract TTFont getFont(String familyName, int style);

    public abstract TTFontFamily getFontFamily(String familyName);

    public abstract TTFont getDefaultFont(int style);

    public abstract TTFont getAnyFont();
}
