/*
 * Registers the names of auto-numbered bullet schemes with their numeric values on a SimpleEnum,
 * all within the constructor. The two Class arguments go unchanged to the superclass. There are 39
 * entries: BulletDefault at -1 and the rest numbered 0 to 37.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BulletAutoNumberMapping extends Enum.SimpleEnum {
    BulletAutoNumberMapping(Class enum1, Class class1) {
        super(enum1, class1);
        // BulletDefault is the only negative value, kept apart from the numbered schemes.
        this.addValue("BulletDefault", -1L);
        // From here the values run from 0 to 37 with no gaps but are not grouped by family. For
        // example, BulletArabicPeriod is 3 while BulletArabicPlain is 13, so the next unused value
        // is 38.
        this.addValue("BulletAlphaLCPeriod", 0L);
        this.addValue("BulletAlphaUCPeriod", 1L);
        this.addValue("BulletArabicParenRight", 2L);
        this.addValue("BulletArabicPeriod", 3L);
        this.addValue("BulletRomanLCParenBoth", 4L);
        this.addValue("BulletRomanLCParenRight", 5L);
        this.addValue("BulletRomanLCPeriod", 6L);
        this.addValue("BulletRomanUCPeriod", 7L);
        this.addValue("BulletAlphaLCParenBoth", 8L);
        this.addValue("BulletAlphaLCParenRight", 9L);
        this.addValue("BulletAlphaUCParenBoth", 10L);
        this.addValue("BulletAlphaUCParenRight", 11L);
        this.addValue("BulletArabicParenBoth", 12L);
        this.addValue("BulletArabicPlain", 13L);
        this.addValue("BulletRomanUCParenBoth", 14L);
        this.addValue("BulletRomanUCParenRight", 15L);
        this.addValue("BulletSimpChinPlain", 16L);
        this.addValue("BulletSimpChinPeriod", 17L);
        this.addValue("BulletCircleNumDBPlain", 18L);
        this.addValue("BulletCircleNumWDWhitePlain", 19L);
        this.addValue("BulletCircleNumWDBlackPlain", 20L);
        this.addValue("BulletTradChinPlain", 21L);
        this.addValue("BulletTradChinPeriod", 22L);
        this.addValue("BulletArabicAlphaDash", 23L);
        this.addValue("BulletArabicAbjadDash", 24L);
        this.addValue("BulletHebrewAlphaDash", 25L);
        this.addValue("BulletKanjiKoreanPlain", 26L);
        this.addValue("BulletKanjiKoreanPeriod", 27L);
        this.addValue("BulletArabicDBPlain", 28L);
        this.addValue("BulletArabicDBPeriod", 29L);
        this.addValue("BulletThaiAlphaPeriod", 30L);
        this.addValue("BulletThaiAlphaParenRight", 31L);
        this.addValue("BulletThaiAlphaParenBoth", 32L);
        this.addValue("BulletThaiNumPeriod", 33L);
        this.addValue("BulletThaiNumParenRight", 34L);
        this.addValue("BulletThaiNumParenBoth", 35L);
        this.addValue("BulletHindiAlphaPeriod", 36L);
        this.addValue("BulletHindiNumPeriod", 37L);
    }
}
