/*
 * Int codes for an extrusion direction, 0..9 with no gaps, held in an Enum subclass that is never
 * instantiated. The static initializer caches this class and Integer and registers an
 * ExtrusionDirectionMarshaller for them when the class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class ExtrusionDirection extends Enum {
    public static final int Custom = 0;
    public static final int TopLeft = 1;
    public static final int Top = 2;
    public static final int TopRight = 3;
    public static final int Right = 4;
    public static final int BottomRight = 5;
    public static final int Bottom = 6;
    public static final int BottomLeft = 7;
    public static final int Left = 8;
    /**
     * None has the highest code, 9, and Custom has 0; the eight compass directions fill 1..8
     * clockwise, starting at TopLeft.
     */
    public static final int None = 9;

    private ExtrusionDirection() {
    }

    static Class selfClass;
    static Class integerClass;

    static {
        Class clazz1;
        if ((clazz1 = selfClass) == null) {
            clazz1 = new ExtrusionDirection[0].getClass().getComponentType();
            selfClass = clazz1;
        }
        Class clazz2;
        if ((clazz2 = integerClass) == null) {
            clazz2 = new Integer[0].getClass().getComponentType();
            integerClass = clazz2;
        }
        register(new ExtrusionDirectionMarshaller(clazz1, clazz2));
    }
}
