/*
 * Registers, in the constructor, one name per pattern fill with its number, from Unknown at 0 to
 * Wave at 48, with no gap and no number used twice.
 */
package com.aspose.slides;

/**
 * Name table of PatternStyle: each name and value here matches the constant of the same name in PatternStyle.
 */
final class PatternType extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * The base is set up with both classes before any name is registered.
     */
    PatternType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Since values run one by one from 0, a name's value is its place in this list counted
        // from 0: Percent05 is 1 and Wave, the 49th entry, is 48.
        do__2("Unknown", 0);
        do__2("Percent05", 1);
        do__2("Percent10", 2);
        do__2("Percent20", 3);
        do__2("Percent25", 4);
        do__2("Percent30", 5);
        do__2("Percent40", 6);
        do__2("Percent50", 7);
        do__2("Percent60", 8);
        do__2("Percent70", 9);
        do__2("Percent75", 10);
        do__2("Percent80", 11);
        do__2("Percent90", 12);
        // The percent entries end at 12; the named hatch and texture styles follow from 13 on.
        do__2("DarkHorizontal", 13);
        do__2("DarkVertical", 14);
        do__2("DarkDownwardDiagonal", 15);
        do__2("DarkUpwardDiagonal", 16);
        do__2("SmallCheckerBoard", 17);
        do__2("Trellis", 18);
        do__2("LightHorizontal", 19);
        do__2("LightVertical", 20);
        do__2("LightDownwardDiagonal", 21);
        do__2("LightUpwardDiagonal", 22);
        do__2("SmallGrid", 23);
        do__2("DottedDiamond", 24);
        do__2("WideDownwardDiagonal", 25);
        do__2("WideUpwardDiagonal", 26);
        do__2("DashedUpwardDiagonal", 27);
        do__2("DashedDownwardDiagonal", 28);
        do__2("NarrowVertical", 29);
        do__2("NarrowHorizontal", 30);
        do__2("DashedVertical", 31);
        do__2("DashedHorizontal", 32);
        do__2("LargeConfetti", 33);
        do__2("LargeGrid", 34);
        do__2("HorizontalBrick", 35);
        do__2("LargeCheckerBoard", 36);
        do__2("SmallConfetti", 37);
        do__2("Zigzag", 38);
        do__2("SolidDiamond", 39);
        do__2("DiagonalBrick", 40);
        do__2("OutlinedDiamond", 41);
        do__2("Plaid", 42);
        do__2("Sphere", 43);
        do__2("Weave", 44);
        do__2("DottedGrid", 45);
        do__2("Divot", 46);
        do__2("Shingle", 47);
        do__2("Wave", 48);
    }
}
