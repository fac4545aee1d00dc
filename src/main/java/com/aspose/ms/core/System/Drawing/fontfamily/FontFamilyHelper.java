package com.aspose.ms.core.System.Drawing.fontfamily;

import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.FontStyle;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.Text.FontCollection;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.truetype.util.FontUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolving font families by name, and choosing fonts and characters for text a font cannot show
 * (symbol fonts, scripts the font lacks).
 */
public final class FontFamilyHelper {
    private FontFamilyHelper() {
    }

    private static volatile FontCollection gFontCollection;
    private static final ConcurrentHashMap<String, FontFamily> gFamilies = new ConcurrentHashMap<String, FontFamily>();

    /**
     * The collection families are looked up in; null means the installed fonts.
     */
    public static FontCollection getFontCollection() {
        return gFontCollection;
    }

    /**
     * Sets the collection families and the fallback fonts for other scripts are taken from.
     */
    public static void setFontCollection(FontCollection fontCollection) {
        gFontCollection = fontCollection;
        gFamilies.clear();
        if (fontCollection == null) {
            CodeRangesHelper.reset();
        } else {
            CodeRangesHelper.setFontCollection(fontCollection);
        }
    }

    /**
     * The family of that name (a leading '@', marking vertical text, is ignored), after following
     * substitutes; the generic sans serif family when nothing resolves.
     */
    public static FontFamily getFontFamily(String familyName) {
        String name = familyName == null ? "" : familyName;
        if (name.startsWith("@")) {
            name = name.substring(1);
        }
        String key = name.toLowerCase(Locale.ENGLISH);
        FontFamily family = gFamilies.get(key);
        if (family == null) {
            try {
                family = new FontFamily(name, gFontCollection);
            } catch (RuntimeException e) {
                family = FontFamily.getGenericSansSerif();
            }
            gFamilies.put(key, family);
        }
        return family;
    }

    /**
     * value * fontSize / emHeight; for example 1024 design units of a 2048 em at 20 px give 10 px.
     */
    public static float convertMetricValueFromDesignUnitsToPixels(float fontSize, float emHeight, float value) {
        return value * fontSize / emHeight;
    }

    /**
     * The em height of a font of that size and unit, in the page units of the graphics.
     */
    public static float getScaledEmHeight(float size, int unit, Graphics graphics) {
        if (unit == GraphicsUnit.World) {
            return size;
        }
        float dpi = graphics.getDpiY();
        float pageScale = graphics.getPageScale();
        float result = (float) GraphicsUtils.unitConversion(unit, graphics.getPageUnit(), size, dpi, dpi);
        return pageScale == 0 ? result : result / pageScale;
    }

    public static boolean isPictorialFont(String fontName) {
        if (fontName == null) {
            return false;
        }
        for (String name : CodeRangesHelper.getPictorialFontsNames()) {
            if (name.equalsIgnoreCase(fontName)) {
                return true;
            }
        }
        return FontUtil.isSymbolic(fontName);
    }

    /**
     * For a symbol font whose glyphs sit in the private-use block 0xF020..0xF0FF, moves the
     * characters 0x20..0xFF the font cannot show there.
     */
    public static String processPictorialFontIfNeeded(String fontName, String s) {
        if (s == null || !isPictorialFont(fontName)) {
            return s;
        }
        FontFamily family = getFontFamily(fontName);
        java.awt.Font awtFont = new java.awt.Font(family.getName(), java.awt.Font.PLAIN, 1);
        char[] chars = s.toCharArray();
        boolean changed = false;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 0x20 && c <= 0xFF && !awtFont.canDisplay(c) && awtFont.canDisplay(FontUtil.symbolToUnicode(c))) {
                chars[i] = FontUtil.symbolToUnicode(c);
                changed = true;
            }
        }
        return changed ? new String(chars) : s;
    }

    /**
     * Text in a Triplex (CAD) font may hold the CAD control codes %%d, %%p and %%c; they become
     * the degree, plus-minus and diameter signs.
     */
    public static String getStringWithTriplex(Font font, String s) {
        if (s == null || font == null || !font.getName().toLowerCase(Locale.ENGLISH).contains("triplex")
                || s.indexOf("%%") < 0) {
            return s;
        }
        return s.replace("%%d", "\u00B0").replace("%%D", "\u00B0")
                .replace("%%p", "\u00B1").replace("%%P", "\u00B1")
                .replace("%%c", "\u00D8").replace("%%C", "\u00D8");
    }

    /**
     * True for a family that has an italic face and no regular one (a script or cursive family).
     */
    public static boolean isItalicOnly(FontFamily family) {
        if (family == null) {
            return false;
        }
        return family.getTTFont(FontStyle.Regular) == null && family.getTTFont(FontStyle.Italic) != null;
    }

    public static Font getFontForNonLatinText(Font font, String s) {
        return getFontForNonLatinText(font, s, 0);
    }

    /**
     * When the font cannot show a character of s, returns a font of the same size and style from
     * the fonts listed for that character's script (starting at firstCandidate in the list) that
     * can show it; the font itself when none can or nothing is missing.
     */
    public static Font getFontForNonLatinText(Font font, String s, int firstCandidate) {
        if (font == null || s == null || s.length() == 0) {
            return font;
        }
        java.awt.Font awtFont = font.getNativeObject();
        int missing = awtFont.canDisplayUpTo(s);
        if (missing < 0) {
            return font;
        }
        int codePoint = s.codePointAt(missing);
        if (Character.isWhitespace(codePoint) || Character.isISOControl(codePoint)) {
            return font;
        }

        CodeRangesHelper helper = CodeRangesHelper.getInstance();
        java.awt.Font[][] rangesFonts = helper.getRangesFonts();
        CodeRanges range = findRange(codePoint);
        java.awt.Font[] candidates = range == null ? rangesFonts[rangesFonts.length - 1] : rangesFonts[range.ordinal()];
        java.awt.Font found = findFont(candidates, firstCandidate, codePoint);
        if ((found == null || isLogicalFont(found)) && range != null) {
            java.awt.Font universal = findFont(rangesFonts[rangesFonts.length - 1], 0, codePoint);
            if (universal != null && (found == null || !isLogicalFont(universal))) {
                found = universal;
            }
        }
        if (found == null || found.getFamily().equalsIgnoreCase(font.getFontFamily().getName())) {
            return font;
        }
        FontFamily family = getFontFamily(found.getFamily());
        int style = family.isStyleAvailable(font.getStyle()) ? font.getStyle() : font.getStyle() & ~(FontStyle.Bold | FontStyle.Italic);
        try {
            return new Font(family, font.getSize(), style, font.getUnit(), font.getGdiCharSet(), font.getGdiVerticalFont());
        } catch (RuntimeException e) {
            return font;
        }
    }

    /**
     * The first candidate that can show the code point, preferring installed families to the AWT
     * logical fonts that stand in for missing ones.
     */
    private static java.awt.Font findFont(java.awt.Font[] candidates, int first, int codePoint) {
        java.awt.Font logical = null;
        for (int i = Math.max(0, first); i < candidates.length; i++) {
            if (candidates[i] != null && candidates[i].canDisplay(codePoint)) {
                if (!isLogicalFont(candidates[i])) {
                    return candidates[i];
                }
                if (logical == null) {
                    logical = candidates[i];
                }
            }
        }
        return logical;
    }

    private static boolean isLogicalFont(java.awt.Font font) {
        String family = font.getFamily(Locale.ENGLISH);
        return java.awt.Font.DIALOG.equalsIgnoreCase(family) || java.awt.Font.DIALOG_INPUT.equalsIgnoreCase(family)
                || java.awt.Font.SANS_SERIF.equalsIgnoreCase(family) || java.awt.Font.SERIF.equalsIgnoreCase(family)
                || java.awt.Font.MONOSPACED.equalsIgnoreCase(family);
    }

    private static CodeRanges findRange(int codePoint) {
        for (CodeRanges range : CodeRanges.values()) {
            int[][] ranges = CodeRangesHelper.getCodeRanges(range);
            if (ranges == null) {
                continue;
            }
            for (int[] r : ranges) {
                if (codePoint >= r[0] && codePoint <= r[1]) {
                    return range;
                }
            }
        }
        return null;
    }
}
