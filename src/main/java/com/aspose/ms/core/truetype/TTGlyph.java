package com.aspose.ms.core.truetype;

/**
 * A character mapped by the cmap to a glyph index, with the glyph's advance width and left side
 * bearing in font design units.
 */
public class TTGlyph {
    private final char mCharCode;
    private final int mOldGlyphIndex;
    private final int mAdvanceWidth;
    private final short mLeftSideBearing;

    public TTGlyph(char charCode, int glyphIndex, int advanceWidth, short leftSideBearing) {
        mCharCode = charCode;
        mOldGlyphIndex = glyphIndex;
        mAdvanceWidth = advanceWidth;
        mLeftSideBearing = leftSideBearing;
    }

    public final char getCharCode() {
        return mCharCode;
    }

    /**
     * Glyph index in the font file (before any subsetting).
     */
    public final int getOldGlyphIndex() {
        return mOldGlyphIndex;
    }

    public final int getAdvanceWidth() {
        return mAdvanceWidth;
    }

    public final short getLeftSideBearing() {
        return mLeftSideBearing;
    }
}
