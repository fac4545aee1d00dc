package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.util.FontUtil;

import java.util.HashMap;

/**
 * Glyphs of a font by character code. For a symbolic font (Windows symbol cmap) the characters sit
 * in 0xF020..0xF0FF, so a plain code 0x20..0xFF is also looked up there.
 */
public class TTGlyphHashtable {
    private final boolean mIsSymbolic;
    private final HashMap<Character, TTGlyph> mGlyphs = new HashMap<Character, TTGlyph>();
    private TTGlyph mMissingGlyph;

    public TTGlyphHashtable(boolean isSymbolic) {
        mIsSymbolic = isSymbolic;
    }

    public final void add(TTGlyph glyph) {
        mGlyphs.put(glyph.getCharCode(), glyph);
    }

    public final TTGlyph get_Item(char c) {
        TTGlyph glyph = mGlyphs.get(c);
        if (glyph == null && mIsSymbolic && c < 0x100) {
            glyph = mGlyphs.get(FontUtil.symbolToUnicode(c));
        }
        return glyph;
    }

    public final TTGlyph getMissingGlyph() {
        return mMissingGlyph;
    }

    public final void setMissingGlyph(TTGlyph value) {
        mMissingGlyph = value;
    }
}
