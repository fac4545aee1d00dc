/*
 * Names the numbered bullet styles as int constants. When the class is first initialized, it
 * registers with Enum a NumberedBulletStyleEnum built from this class and Integer.class. The
 * constants are compile-time values, so code in other classes that only reads them does not
 * trigger that registration.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 Represents the different numbered bullet styles
 */
public final class NumberedBulletStyle extends Enum {
    /**
     * The constructor is private, so the class is never instantiated and styles travel as plain
     * ints.
     */
    private NumberedBulletStyle() {
    }

    /**
     * BulletDefault (-1) is the only negative code. The other styles run contiguously from 0 to 37
     * with no gaps, so a valid explicit style lies in 0..37. Codes are not grouped by script: for
     * example, Arabic styles appear at 2, 3, 12, 13, 28 and 29. A new style has to take the next
     * free value, 38, rather than being inserted beside related entries.
     */
    public final static int BulletDefault = -1;
    public final static int BulletAlphaLCPeriod = 0;
    public final static int BulletAlphaUCPeriod = 1;
    public final static int BulletArabicParenRight = 2;
    public final static int BulletArabicPeriod = 3;
    /**
     * The lowercase Roman styles sit together at 4 to 6, but the uppercase ones are split between
     * 7 and 14 to 15, so no single range finds all Roman styles.
     */
    public final static int BulletRomanLCParenBoth = 4;
    public final static int BulletRomanLCParenRight = 5;
    public final static int BulletRomanLCPeriod = 6;
    public final static int BulletRomanUCPeriod = 7;
    public final static int BulletAlphaLCParenBoth = 8;
    public final static int BulletAlphaLCParenRight = 9;
    public final static int BulletAlphaUCParenBoth = 10;
    public final static int BulletAlphaUCParenRight = 11;
    public final static int BulletArabicParenBoth = 12;
    public final static int BulletArabicPlain = 13;
    public final static int BulletRomanUCParenBoth = 14;
    public final static int BulletRomanUCParenRight = 15;
    /**
     * The Chinese styles are split as well, with simplified at 16 to 17 and traditional at 21 to
     * 22, and the CircleNum styles 18 to 20 sit between them.
     */
    public final static int BulletSimpChinPlain = 16;
    public final static int BulletSimpChinPeriod = 17;
    public final static int BulletCircleNumDBPlain = 18;
    public final static int BulletCircleNumWDWhitePlain = 19;
    public final static int BulletCircleNumWDBlackPlain = 20;
    public final static int BulletTradChinPlain = 21;
    public final static int BulletTradChinPeriod = 22;
    public final static int BulletArabicAlphaDash = 23;
    public final static int BulletArabicAbjadDash = 24;
    public final static int BulletHebrewAlphaDash = 25;
    public final static int BulletKanjiKoreanPlain = 26;
    public final static int BulletKanjiKoreanPeriod = 27;
    public final static int BulletArabicDBPlain = 28;
    public final static int BulletArabicDBPeriod = 29;
    /**
     * The Thai styles fill 30 to 35 as two triples, letters then numbers, each in the order
     * Period, ParenRight, ParenBoth. For example, BulletThaiNumParenBoth = 30 + 3 + 2 = 35.
     */
    public final static int BulletThaiAlphaPeriod = 30;
    public final static int BulletThaiAlphaParenRight = 31;
    public final static int BulletThaiAlphaParenBoth = 32;
    public final static int BulletThaiNumPeriod = 33;
    public final static int BulletThaiNumParenRight = 34;
    public final static int BulletThaiNumParenBoth = 35;
    public final static int BulletHindiAlphaPeriod = 36;
    public final static int BulletHindiNumPeriod = 37;
    static java.lang.Class enumClass;
    static java.lang.Class valueClass;

    static {
        java.lang.Class enumClass = NumberedBulletStyle.enumClass;
        if (enumClass == null) {
            enumClass = new NumberedBulletStyle[0].getClass().getComponentType();
            NumberedBulletStyle.enumClass = enumClass;
        }
        java.lang.Class valueClass = NumberedBulletStyle.valueClass;
        if (valueClass == null) {
            // Integer.class matches the int type of every constant, including the negative
            // BulletDefault.
            valueClass = new Integer[0].getClass().getComponentType();
            NumberedBulletStyle.valueClass = valueClass;
        }
        Enum.register(new NumberedBulletStyleEnum(enumClass, valueClass));
    }
}
