/*
 * Pairs each FilterEffectSubtypeEx name with its number in one constructor; after None at 0, the
 * names run in alphabetical order with consecutive values 1 to 26.
 */
package com.aspose.slides;

/**
 * Name table of FilterEffectSubtypeEx: each name and value here matches the constant of the same name in FilterEffectSubtypeEx.
 */
final class FilterEffectSubtypeTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * Registers 27 pairs in value order, with no gaps, so a new subtype takes the next free number
     * here and in FilterEffectSubtypeEx alike.
     */
    FilterEffectSubtypeTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // None stands first at 0, outside the alphabetical run.
        do__2("None", 0);
        do__2("Across", 1);
        do__2("Down", 2);
        do__2("DownLeft", 3);
        do__2("DownRight", 4);
        do__2("FromBottom", 5);
        do__2("FromLeft", 6);
        do__2("FromRight", 7);
        do__2("FromTop", 8);
        do__2("Horizontal", 9);
        do__2("In", 10);
        do__2("InHorizontal", 11);
        do__2("InVertical", 12);
        do__2("Left", 13);
        do__2("Out", 14);
        do__2("OutHorizontal", 15);
        do__2("OutVertical", 16);
        do__2("Right", 17);
        do__2("Spokes1", 18);
        do__2("Spokes2", 19);
        do__2("Spokes3", 20);
        do__2("Spokes4", 21);
        do__2("Spokes8", 22);
        do__2("Up", 23);
        do__2("UpLeft", 24);
        do__2("UpRight", 25);
        do__2("Vertical", 26);
    }
}
