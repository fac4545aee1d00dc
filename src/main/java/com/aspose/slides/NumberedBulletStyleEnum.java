/*
 * Lists the names and values of NumberedBulletStyle for the Enum name lookup: 39 entries,
 * BulletDefault at -1 and one name for each value from 0 to 37.
 */
package com.aspose.slides;

/**
 * Name table of NumberedBulletStyle: each name and value here matches the constant of the same name in NumberedBulletStyle.
 */
final class NumberedBulletStyleEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * Passes the enum and value classes to SimpleEnum before any entry is added; the entries run
     * in value order, so a new style goes at the end with the next value, 38, matching the
     * constant of the same name in NumberedBulletStyle.
     */
    NumberedBulletStyleEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // -1 is the only negative value, kept apart from the numbered styles, which start at 0.
        do__2("BulletDefault", -1);
        do__2("BulletAlphaLCPeriod", 0);
        do__2("BulletAlphaUCPeriod", 1);
        do__2("BulletArabicParenRight", 2);
        do__2("BulletArabicPeriod", 3);
        do__2("BulletRomanLCParenBoth", 4);
        do__2("BulletRomanLCParenRight", 5);
        do__2("BulletRomanLCPeriod", 6);
        do__2("BulletRomanUCPeriod", 7);
        do__2("BulletAlphaLCParenBoth", 8);
        do__2("BulletAlphaLCParenRight", 9);
        do__2("BulletAlphaUCParenBoth", 10);
        do__2("BulletAlphaUCParenRight", 11);
        do__2("BulletArabicParenBoth", 12);
        do__2("BulletArabicPlain", 13);
        do__2("BulletRomanUCParenBoth", 14);
        do__2("BulletRomanUCParenRight", 15);
        do__2("BulletSimpChinPlain", 16);
        do__2("BulletSimpChinPeriod", 17);
        do__2("BulletCircleNumDBPlain", 18);
        do__2("BulletCircleNumWDWhitePlain", 19);
        do__2("BulletCircleNumWDBlackPlain", 20);
        do__2("BulletTradChinPlain", 21);
        do__2("BulletTradChinPeriod", 22);
        do__2("BulletArabicAlphaDash", 23);
        do__2("BulletArabicAbjadDash", 24);
        do__2("BulletHebrewAlphaDash", 25);
        do__2("BulletKanjiKoreanPlain", 26);
        do__2("BulletKanjiKoreanPeriod", 27);
        do__2("BulletArabicDBPlain", 28);
        do__2("BulletArabicDBPeriod", 29);
        do__2("BulletThaiAlphaPeriod", 30);
        do__2("BulletThaiAlphaParenRight", 31);
        do__2("BulletThaiAlphaParenBoth", 32);
        do__2("BulletThaiNumPeriod", 33);
        do__2("BulletThaiNumParenRight", 34);
        do__2("BulletThaiNumParenBoth", 35);
        do__2("BulletHindiAlphaPeriod", 36);
        do__2("BulletHindiNumPeriod", 37);
    }
}
