/*
 * Registers the fifty subtype names on the SimpleEnum base with the values 0 to 49, each one more
 * than the entry before it, so an entry's value equals its place in the list counting from None at
 * 0.
 */
package com.aspose.slides;

/**
 * Name table of EffectSubtypeEx: each name and value here matches the constant of the same name in EffectSubtypeEx.
 */
final class SubtypeMarshaller extends com.aspose.ms.System.Enum.SimpleEnum {
    SubtypeMarshaller(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // None takes 0, so a subtype value of zero maps to this name.
        do__2("None", 0);
        do__2("Across", 1);
        do__2("Bottom", 2);
        do__2("BottomLeft", 3);
        do__2("BottomRight", 4);
        do__2("Center", 5);
        do__2("Clockwise", 6);
        do__2("CounterClockwise", 7);
        do__2("GradualAndCycleClockwise", 8);
        do__2("GradualAndCycleCounterClockwise", 9);
        do__2("Down", 10);
        do__2("DownLeft", 11);
        do__2("DownRight", 12);
        do__2("FontAllCaps", 13);
        do__2("FontBold", 14);
        do__2("FontItalic", 15);
        do__2("FontShadow", 16);
        do__2("FontStrikethrough", 17);
        do__2("FontUnderline", 18);
        do__2("Gradual", 19);
        do__2("Horizontal", 20);
        do__2("HorizontalIn", 21);
        do__2("HorizontalOut", 22);
        do__2("In", 23);
        do__2("InBottom", 24);
        do__2("InCenter", 25);
        do__2("InSlightly", 26);
        do__2("Instant", 27);
        do__2("Left", 28);
        // OrdinalMask is registered as an ordinary entry with value 29, between Left at 28 and Out
        // at 30.
        do__2("OrdinalMask", 29);
        do__2("Out", 30);
        do__2("OutBottom", 31);
        do__2("OutCenter", 32);
        do__2("OutSlightly", 33);
        do__2("Right", 34);
        do__2("Slightly", 35);
        do__2("Top", 36);
        do__2("TopLeft", 37);
        do__2("TopRight", 38);
        do__2("Up", 39);
        do__2("UpLeft", 40);
        do__2("UpRight", 41);
        do__2("Vertical", 42);
        do__2("VerticalIn", 43);
        do__2("VerticalOut", 44);
        do__2("Wheel1", 45);
        do__2("Wheel2", 46);
        do__2("Wheel3", 47);
        do__2("Wheel4", 48);
        // Wheel8 follows Wheel4 directly at 49, so the next unused value after this entry is 50.
        do__2("Wheel8", 49);
    }
}
