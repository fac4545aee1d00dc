/*
 * Represents a named font family. The name is resolved, through substitutes if needed, to an array
 * of AWT fonts taken from a font collection and indexed by the bold and italic bits. Metric
 * queries for a style first try the collection's TrueType font for that style. When there is none,
 * they fall back to AWT font metrics scaled to the em height. Per-style TrueType fonts and AWT
 * metrics are cached in maps held by each instance. Three generic families are built when the
 * class loads and are handed out as shallow clones, which share those caches with the stored
 * instance.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Text.FontCollection;
import com.aspose.ms.System.Drawing.Text.InstalledFontCollection;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.FontHelper;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.System.Drawing.fontfamily.GenericFontFamiliesMapping;
import com.aspose.ms.core.System.Drawing.fontfamily.SubstituteHelper;
import com.aspose.ms.core.truetype.TTFont;
import com.aspose.ms.core.truetype.TTFontFamily;
import com.aspose.ms.lang.Operators;

import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FontFamily implements Cloneable {
    /**
    Generic monospace font family.
    */
    private static FontFamily _genericMonospace;

    /**
    Generic sans serif font family.
    */
    private static FontFamily _genericSansSerif;

    /**
    Generic serif font family.
    */
    private static FontFamily _genericSerif;

    /**
     * Default source of fonts when no collection is given, and the source for both getFamilies
     * overloads.
     */
    private static final InstalledFontCollection _installedFontCollection = new InstalledFontCollection();
    /**
     * AWT component used only to obtain FontMetrics for derived fonts.
     */
    private static final Container _container = new Container();
    private FontCollection _fontCollection;
    private String _name;
    /**
     * Both caches are keyed by the raw style value, so each distinct combination of flags gets its
     * own entry.
     */
    private Map<Integer, FontMetrics> _fontMetrics = new HashMap<Integer, FontMetrics>();
    private Map<Integer, TTFont> _ttFonts = new HashMap<Integer, TTFont>();
    /**
     * Fonts for the family, indexed by style & 3; entry 0 is non-null after init, and the other
     * entries may be null.
     */
    private java.awt.Font[] _initialFonts;

    /**
     * True for the Java logical families, which always take the AWT path in isStyleAvailable.
     */
    private boolean _isComposite;

    static {

        FontFamily monospace = null;
        FontFamily sansSerif = null;
        FontFamily serif = null;


        // Generic kinds are passed as 2 for monospace, 1 for sans serif and 0 for serif, the same
        // values the lazy getters below use.
        monospace = GenericFontFamiliesMapping.getDefaultFontFamily(2);
        sansSerif = GenericFontFamiliesMapping.getDefaultFontFamily(1);
        serif = GenericFontFamiliesMapping.getDefaultFontFamily(0);


        _genericMonospace = monospace;
        _genericSansSerif = sansSerif;
        _genericSerif = serif;

    }


    /**
     * Copies the resolved fields of the default family for the given generic kind; the metric
     * caches of the new instance start empty and are not shared.
     */
    public FontFamily(int genericFamily) {
        FontFamily defaultFamily = GenericFontFamiliesMapping.getDefaultFontFamily(genericFamily);

        this._fontCollection = defaultFamily._fontCollection;
        this._initialFonts = defaultFamily._initialFonts;

        this._name = defaultFamily._name;
        this._isComposite = defaultFamily._isComposite;

    }

    public FontFamily(String familyName)
 {
        this(familyName, null);
    }

    /**
     * Throws ArgumentNullException for a null name, and ArgumentException when neither the name
     * nor any substitute resolves to fonts.
     */
    public FontFamily(String name, FontCollection fontCollection) {
        init(name, fontCollection);
    }

    /**
     Retrieves an array of the font families available on the system.
     @return An array of the font families available on the system.
     */
    public static FontFamily[] getFamilies() {
        return _installedFontCollection.getFamilies();
    }

    /**
     * Rebuilds the stored family if it is null, then returns a shallow clone so callers never hold
     * the stored instance; the clone still shares its cache maps.
     */
    public static FontFamily getGenericMonospace() {
        if (_genericMonospace == null) {
            _genericMonospace = GenericFontFamiliesMapping.getDefaultFontFamily(2);
        }

        return (FontFamily) _genericMonospace.memberwiseClone();
    }

    public static FontFamily getGenericSansSerif() {
        if (_genericSansSerif == null) {
            _genericSansSerif = GenericFontFamiliesMapping.getDefaultFontFamily(1);
        }

        return (FontFamily) _genericSansSerif.memberwiseClone();
    }

    public static FontFamily getGenericSerif() {
        if (_genericSerif == null) {
            _genericSerif = GenericFontFamiliesMapping.getDefaultFontFamily(0);
        }

        return (FontFamily) _genericSerif.memberwiseClone();
    }


    public String getName() {
        return _name;
    }

    public void dispose() {
        // Does nothing
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof FontFamily))
            return false;

        // Names are compared ignoring case, so families whose names differ only in case are equal;
        // hashCode lowercases the name to stay consistent with this.
        return StringExtensions.compare(getName(), ((FontFamily) obj).getName(), true) == 0;
    }


    /**
     * The argument is only checked for null; the result is the same installed list that the
     * parameterless overload returns.
     */
    public static FontFamily[] getFamilies(Object graphics) {
        if (graphics == null) throw new ArgumentNullException("graphics");
        return _installedFontCollection.getFamilies();
    }

    public int hashCode() {
        return getName().toLowerCase().hashCode();
    }


    /**
     Gets the name of the font family in the language specified by
     the locale.
     @param language Int32 that specifies the language for the
     name to retrieve.
     @return A String representing the name of this
     <see cref="FontFamily"/> .
     */
    public String getName(int language) {
        // Converts the language identifier to a Java Locale and asks the regular AWT font for its
        // localized family name; any exception, such as one for an unknown identifier, falls back
        // to the stored name.
        try {
            CultureInfo culture = new CultureInfo(language);
            Locale locale = CultureInfo.toJava(culture);
            return _initialFonts[0].getFamily(locale);
        } catch (Exception e) {
            return getName();
        }
    }

    @Override
    public String toString() {
        return StringExtensions.format("[{0}: Name={1}]", getClass().getName(), getName());
    }

    private void init(String name, FontCollection fontCollection)
 {
        if (name == null)
            throw new ArgumentNullException("name");
        // With no collection given, the code chooses between the helper's collection and the
        // installed one.
        if (fontCollection == null)
            _fontCollection = Operators.question2(FontFamilyHelper.getFontCollection(), _installedFontCollection);
        else
            _fontCollection = fontCollection;

        java.awt.Font[] fonts = null;
        // Retries with substitute names until fonts are found or substitution leaves the name
        // unchanged. For example, if "A" is not found and substitutes to "B", the fonts of "B" are
        // used, and both error messages below report "B".
        for ( ; ; ) {
            fonts = _fontCollection.getInternalFontCollection().getInitialFonts(name);
            if (fonts != null)
                break;

            String newName = SubstituteHelper.processSubstitutes(name);
            if (name.equals(newName))
                break;

            name = newName;
        }

        if (fonts == null)
            throw new ArgumentException(StringExtensions.format("FontFamily \'{0}\' not found", name), name);

        // An array whose regular entry is null could not serve as the fallback in getFamilyFont,
        // so it is rejected.
        if (fonts[0] == null)
            throw new ArgumentException(StringExtensions.format("FontFamily \'{0}\' not supported", name), name);

        _initialFonts = fonts;
        // The stored name is the AWT family name of the resolved font, which can differ from the
        // requested or substituted name.
        _name = _initialFonts[0].getFamily();

        String lowerName = _name.toLowerCase();

        // Java logical fonts are composite
        _isComposite = "sansserif".equals(lowerName) ||
                "serif".equals(lowerName) ||
                "monospaced".equals(lowerName) ||
                "dialog".equals(lowerName) ||
                "dialoginput".equals(lowerName);
    }

    /**
     * Builds metrics at twice the em height in pixels, and the _Old getters halve the result back
     * with >> 1 so it is in em units. For example, with an em height of 2048 the font is sized
     * 4096, and an ascent of 3800 becomes 1900.
     */
    private FontMetrics getMetrics(int style) {
        FontMetrics metrics = _fontMetrics.get(style);
        if (metrics == null) {
            java.awt.Font familyFont = getFamilyFont(style);
            Map attrib = FontHelper.deriveStyle(familyFont.getAttributes(), style, true);
            // getEmHeight is taken per style, so the size uses the TrueType em height when that
            // font exists and 2048 otherwise.
            attrib.put(TextAttribute.SIZE, (float) (getEmHeight(style) << 1));
            metrics = _container.getFontMetrics(familyFont.deriveFont(attrib));
            _fontMetrics.put(style, metrics);
        }
        return metrics;
    }

    public TTFont getTTFont(int style) {
        TTFont ttFont = _ttFonts.get(style);

        // A failed lookup stores null, which get cannot tell apart from a missing entry, so the
        // collection is asked again on the next call.
        if (ttFont == null) {
            ttFont = _fontCollection.getInternalFontCollection().getFont(getName(), style);
            _ttFonts.put(style, ttFont);
        }

        return ttFont;
    }

    private com.aspose.ms.core.truetype.TTFontFamily getTTFontFamily() {
        return _fontCollection.getInternalFontCollection().getFontFamily(getName());
    }

    /**
     * Prefers the TrueType ascent and uses the scaled AWT metrics only when the collection has no
     * TrueType font for this style; descent, em height and line spacing follow the same pattern.
     */
    public int getCellAscent(int style) {
        TTFont ttFont = getTTFont(style);
        return ttFont == null ? getCellAscent_Old(style) : ttFont.getAscent();
    }

    public int getCellAscent_Old(int style) {
        return getMetrics(style).getAscent() >> 1;
    }

    public int getCellDescent(int style) {
        TTFont ttFont = getTTFont(style);
        return ttFont == null ? getCellDescent_Old(style) : ttFont.getDescent();
    }

    private int getCellDescent_Old(int style) {
        return getMetrics(style).getDescent() >> 1;
    }

    public int getEmHeight(int style) {
        TTFont ttFont = getTTFont(style);
        return ttFont == null ? getEmHeight_Old(style) : ttFont.getEmHeight();
    }

    private int getEmHeight_Old(int style) {
        return 2048;
        // We can not obtain unit at em value from standard Java metrics
        // The most possible real values are:
        //    2048 -> Arial font and others derieved from it.
    }

    public int getLineSpacing(int style) {
        TTFont ttFont = getTTFont(style);
        return ttFont == null ? getLineSpacing_Old(style) : ttFont.getLineSpacing();
    }

    private int getLineSpacing_Old(int style) {
        return getMetrics(style).getHeight() >> 1;
    }

    /** Same as {@link #isStyleAvailable}, under the name 001's slides font factory uses. */
    public boolean supportsStyle(int style) {
        return isStyleAvailable(style);
    }

    /**
     * Composite families use the AWT check. Otherwise a TrueType font for the style gives true.
     * Without one, a missing or empty TrueType family falls back to the AWT check, an fsSelection
     * of 0 gives true, and anything else gives false.
     */
    public boolean isStyleAvailable(int style) {
        if (_isComposite) {
            // Composite font. Old fashioned way.
            return isStyleAvailable_Old(style);
        }

        TTFont ttFont = getTTFont(style);
        boolean result = ttFont != null;

        if (result == false) {
            TTFontFamily ttFontFamily = getTTFontFamily();
            if ((ttFontFamily == null) || (ttFontFamily.getCount() == 0))
            // Definitely a composite font
                return isStyleAvailable_Old(style);

            if (ttFontFamily.getFsSelection() == 0) {
                // The font family is defined good but does not contain the style
                return true;
            }
        }

        return result;
    }

    public boolean isStyleAvailable_Old(int style) {
        return getFamilyFont(style) != null;
    }

    public float getBaselineOffset(int style, float size) {
        int cellAscent_old = getCellAscent_Old(style);
        // An AWT ascent of 0 is replaced by the generic monospace family's ascent for the same
        // style.
        if (cellAscent_old == 0)
            cellAscent_old = getGenericMonospace().getCellAscent(style);

        // BaselineOffsetDelta (in Pixels) = (CellAscent_Java - CellAscent_GDI) * FontSizeInPoints / em_Height
        return (cellAscent_old - getCellAscent(style)) * size / getEmHeight(style);
    }


    java.awt.Font getFamilyFont(int style) {
        // Only the bold and italic bits choose the font, so Bold | Underline (5) maps to index 1;
        // a null entry falls back to the regular font.
        java.awt.Font font = _initialFonts[style & 3];
        if (font == null)
            font = _initialFonts[0];

        return font;
    }

    /**
     * Creates shallow copy of current instance.
     *
     * @return Object Shallow copy of current instance.
     */
    protected Object memberwiseClone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the font array and both cache
            // maps; because the class is Cloneable, the checked exception is only rethrown
            // unchecked.
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
