package com.aspose.ms.core.truetype;

import java.util.ArrayList;

/**
 * The faces read for one family name.
 */
public class TTFontFamily {
    private final String mName;
    private final ArrayList<TTFont> mFonts = new ArrayList<TTFont>();

    public TTFontFamily(String name) {
        mName = name;
    }

    public final String getName() {
        return mName;
    }

    public final synchronized void add(TTFont font) {
        mFonts.add(font);
    }

    public final synchronized int getCount() {
        return mFonts.size();
    }

    /**
     * fsSelection of the family's first face, 0 for an empty family.
     */
    public final synchronized int getFsSelection() {
        return mFonts.isEmpty() ? 0 : mFonts.get(0).getFsSelection();
    }

    /**
     * The face whose bold and italic bits equal those of style; among several, the one nearest to
     * normal weight (400, or 700 for bold) and normal width. Without such a face null is returned,
     * or with allowOtherStyle the regular (else the first) face.
     */
    public final synchronized TTFont getFont(int style, boolean allowOtherStyle) {
        int wanted = style & 3;
        int targetWeight = (wanted & 1) != 0 ? 700 : 400;
        TTFont best = null;
        int bestScore = Integer.MAX_VALUE;
        for (TTFont font : mFonts) {
            if ((font.getStyle() & 3) != wanted) {
                continue;
            }
            int weight = font.getWeightClass() == 0 ? targetWeight : font.getWeightClass();
            int width = font.getWidthClass() == 0 ? 5 : font.getWidthClass();
            int score = Math.abs(weight - targetWeight) * 10 + Math.abs(width - 5);
            if (score < bestScore) {
                bestScore = score;
                best = font;
            }
        }
        if (best == null && allowOtherStyle && !mFonts.isEmpty()) {
            best = wanted == 0 ? mFonts.get(0) : getFont(0, true);
        }
        return best;
    }
}
