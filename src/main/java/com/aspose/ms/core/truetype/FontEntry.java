/*
 * Index record for one font found in a FontData. The family name groups it into families, the full
 * name keys the available-font index, and the TTC flag lets collection entries replace same-named
 * ones.
 */
package com.aspose.ms.core.truetype;

public class FontEntry {
    private String mFamilyName;
    private String mFullName;
    private FontData mData;
    private boolean mIsTtcEntry;

    public final String getFamilyName() {
        return mFamilyName;
    }

    public final void setFamilyName(String value) {
        mFamilyName = value;
    }

    public final String getFullName() {
        return mFullName;
    }

    public final void setFullName(String value) {
        mFullName = value;
    }

    public final FontData getData() {
        return mData;
    }

    public final void setData(FontData value) {
        mData = value;
    }

    public final boolean isTtc() {
        return mIsTtcEntry;
    }

    public final void setTtc(boolean value) {
        mIsTtcEntry = value;
    }

    /**
     * Data and the TTC flag start unset and are filled in through setters.
     */
    public FontEntry(String familyName, String fullName) {
        mFamilyName = familyName;
        mFullName = fullName;
    }
}
