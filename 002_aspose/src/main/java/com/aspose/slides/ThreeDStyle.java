/*
 * Declares int constants for preset 3D styles, Custom as 0 and Style1 to Style20 as 1 to 20, on a
 * class that cannot be instantiated. Its static block, run on first load, records the class and
 * Integer as its value type and passes a new bza built from both to Enum.register.
 */
package com.aspose.slides;

public final class ThreeDStyle extends com.aspose.ms.System.Enum {
    private ThreeDStyle() {
    }

    public static final int Custom = 0;
    public static final int Style1 = 1;
    public static final int Style2 = 2;
    public static final int Style3 = 3;
    public static final int Style4 = 4;
    public static final int Style5 = 5;
    public static final int Style6 = 6;
    public static final int Style7 = 7;
    public static final int Style8 = 8;
    public static final int Style9 = 9;
    public static final int Style10 = 10;
    public static final int Style11 = 11;
    public static final int Style12 = 12;
    public static final int Style13 = 13;
    public static final int Style14 = 14;
    public static final int Style15 = 15;
    public static final int Style16 = 16;
    public static final int Style17 = 17;
    public static final int Style18 = 18;
    public static final int Style19 = 19;
    public static final int Style20 = 20;
    static {
        enumType = ThreeDStyle.class;
        integerType = Integer.class;
        com.aspose.ms.System.Enum.register(new bza(ThreeDStyle.class, Integer.class));
    }

    /**
     * These are declared after the static block but keep the values it set, because a static field
     * with no initializer is not reset when its declaration is reached.
     */
    static Class enumType;
    static Class integerType;
}
