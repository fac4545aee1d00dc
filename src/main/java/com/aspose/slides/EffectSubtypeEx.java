/*
 * Defines integer codes 0 to 49 for effect subtypes such as directions, font styles, gradual and
 * instant variants and wheel variants. The constructor is private, so the type only serves as a
 * holder of constants, and loading the class registers a SubtypeMarshaller for it.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class EffectSubtypeEx extends Enum {
    /**
     * Codes run consecutively from 0 to 49 with no gaps or duplicates, so each value maps to
     * exactly one name.
     */
    public static final int None = 0;
    public static final int Across = 1;
    public static final int Bottom = 2;
    public static final int BottomLeft = 3;
    public static final int BottomRight = 4;
    public static final int Center = 5;
    public static final int Clockwise = 6;
    public static final int CounterClockwise = 7;
    public static final int GradualAndCycleClockwise = 8;
    public static final int GradualAndCycleCounterClockwise = 9;
    public static final int Down = 10;
    public static final int DownLeft = 11;
    public static final int DownRight = 12;
    public static final int FontAllCaps = 13;
    public static final int FontBold = 14;
    public static final int FontItalic = 15;
    public static final int FontShadow = 16;
    public static final int FontStrikethrough = 17;
    public static final int FontUnderline = 18;
    public static final int Gradual = 19;
    public static final int Horizontal = 20;
    public static final int HorizontalIn = 21;
    public static final int HorizontalOut = 22;
    public static final int In = 23;
    public static final int InBottom = 24;
    public static final int InCenter = 25;
    public static final int InSlightly = 26;
    public static final int Instant = 27;
    public static final int Left = 28;
    public static final int OrdinalMask = 29;
    public static final int Out = 30;
    public static final int OutBottom = 31;
    public static final int OutCenter = 32;
    public static final int OutSlightly = 33;
    public static final int Right = 34;
    public static final int Slightly = 35;
    public static final int Top = 36;
    public static final int TopLeft = 37;
    public static final int TopRight = 38;
    public static final int Up = 39;
    public static final int UpLeft = 40;
    public static final int UpRight = 41;
    public static final int Vertical = 42;
    public static final int VerticalIn = 43;
    public static final int VerticalOut = 44;
    public static final int Wheel1 = 45;
    public static final int Wheel2 = 46;
    public static final int Wheel3 = 47;
    public static final int Wheel4 = 48;
    public static final int Wheel8 = 49;

    /**
     * The private constructor keeps instances from being made; callers use the int constants
     * directly.
     */
    private EffectSubtypeEx() {
    }

    /**
     * Cached class objects filled in by the static block below; its null checks assign them only
     * while they are still unset, which is the case when the class is initialized.
     */
    static Class selfClass;
    static Class integerClass;

    static {
        // Resolves this class through the component type of an empty array of itself, then Integer
        // the same way, and passes both to SubtypeMarshaller before handing it to the inherited
        // register method.
        Class clazz1;
        if ((clazz1 = selfClass) == null) {
            clazz1 = new EffectSubtypeEx[0].getClass().getComponentType();
            selfClass = clazz1;
        }
        Class clazz2;
        if ((clazz2 = integerClass) == null) {
            clazz2 = new Integer[0].getClass().getComponentType();
            integerClass = clazz2;
        }
        register(new SubtypeMarshaller(clazz1, clazz2));
    }
}
