package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.util.PalString;

import java.util.Map;

/**
 * One parsed TrueType/OpenType face: its names, style, the GDI-style vertical metrics in design
 * units and its glyph table, built from the cmap and hmtx on first use.
 */
public class TTFont {
    private String mFamilyName;
    private String[] mFamilyNamesAllLanguages;
    private String mSubFamilyName;
    private String mFullName;
    private int mStyle;
    private int mEmHeight;
    private int mAscent;
    private int mDescent;
    private int mLineSpacing;
    private int mFsSelection;
    private int mWeightClass;
    private int mWidthClass;
    private boolean mIsLocaShort;
    private Map<String, TableDirEntry> mTableDirectory;
    private CMap mCMap;
    private HorizontalMetrics mHorizontalMetrics;
    private TTGlyphHashtable mGlyphs;

    TTFont() {
    }

    public final String getFamilyName() {
        return mFamilyName;
    }

    void setFamilyName(String value) {
        mFamilyName = value;
    }

    /**
     * The family name (name id 1) in every language the name table holds.
     */
    public final String[] getFamilyNamesAllLanguages() {
        return mFamilyNamesAllLanguages;
    }

    void setFamilyNamesAllLanguages(String[] value) {
        mFamilyNamesAllLanguages = value;
    }

    public final String getSubFamilyName() {
        return mSubFamilyName;
    }

    void setSubFamilyName(String value) {
        mSubFamilyName = value;
    }

    public final String getFullName() {
        return mFullName;
    }

    void setFullName(String value) {
        mFullName = value;
    }

    /**
     * FontStyle bits: 1 bold, 2 italic (from OS/2 fsSelection, or the head macStyle without OS/2).
     */
    public final int getStyle() {
        return mStyle;
    }

    void setStyle(int value) {
        mStyle = value;
    }

    /**
     * Units per em.
     */
    public final int getEmHeight() {
        return mEmHeight;
    }

    void setEmHeight(int value) {
        mEmHeight = value;
    }

    public final int getAscent() {
        return mAscent;
    }

    void setAscent(int value) {
        mAscent = value;
    }

    public final int getDescent() {
        return mDescent;
    }

    void setDescent(int value) {
        mDescent = value;
    }

    public final int getLineSpacing() {
        return mLineSpacing;
    }

    void setLineSpacing(int value) {
        mLineSpacing = value;
    }

    public final int getFsSelection() {
        return mFsSelection;
    }

    void setFsSelection(int value) {
        mFsSelection = value;
    }

    public final int getWeightClass() {
        return mWeightClass;
    }

    void setWeightClass(int value) {
        mWeightClass = value;
    }

    public final int getWidthClass() {
        return mWidthClass;
    }

    void setWidthClass(int value) {
        mWidthClass = value;
    }

    /**
     * True when the loca table holds 16-bit offsets (head indexToLocFormat 0).
     */
    public final boolean isLocaShort() {
        return mIsLocaShort;
    }

    void setLocaShort(boolean value) {
        mIsLocaShort = value;
    }

    /**
     * The face's table directory by tag; offsets count from the start of the font file.
     */
    public final Map<String, TableDirEntry> getTableDirectory() {
        return mTableDirectory;
    }

    void setTableDirectory(Map<String, TableDirEntry> value) {
        mTableDirectory = value;
    }

    void setCMap(CMap value) {
        mCMap = value;
    }

    void setHorizontalMetrics(HorizontalMetrics value) {
        mHorizontalMetrics = value;
    }

    public final int getGlyphIndex(char c) {
        return mCMap == null ? 0 : mCMap.getGlyphIndex(c);
    }

    public final synchronized TTGlyphHashtable getGlyphs() {
        if (mGlyphs == null) {
            if (mCMap != null && mHorizontalMetrics != null) {
                mGlyphs = mCMap.buildGlyphs(mHorizontalMetrics);
            } else {
                mGlyphs = new TTGlyphHashtable(false);
                mGlyphs.setMissingGlyph(new TTGlyph((char) 0xFFFF, 0, mEmHeight / 2, (short) 0));
            }
        }
        return mGlyphs;
    }

    /**
     * True when the name is one of the face's family names, in any language, ignoring case.
     */
    public final boolean isMemberOfFamily(String familyName) {
        if (familyName == null) {
            return false;
        }
        if (PalString.equalsIgnoreCase(familyName, mFamilyName)) {
            return true;
        }
        if (mFamilyNamesAllLanguages != null) {
            for (String name : mFamilyNamesAllLanguages) {
                if (PalString.equalsIgnoreCase(familyName, name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mFullName;
    }
}
