/*
 * Defines six int codes, 0 through 5, as public constants on an Enum subclass that is never
 * instantiated. Loading the class runs its static block once, which registers an ImageFormat2Info
 * built from this class and Integer with Enum; the codes themselves stay plain ints.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

public final class ImageFormat2 extends Enum {
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    static Class elementType;
    static Class integerType;

    static {
        // Caches the array component type and the Integer type, then registers both with Enum.
        Class elementType = ImageFormat2.elementType;
        if (elementType == null) {
            elementType = new ImageFormat2[0].getClass().getComponentType();
            ImageFormat2.elementType = elementType;
        }

        Class integerType = ImageFormat2.integerType;
        if (integerType == null) {
            integerType = new Integer[0].getClass().getComponentType();
            ImageFormat2.integerType = integerType;
        }

        Enum.register(new ImageFormat2Info(elementType, integerType));
    }

    private ImageFormat2() {
    }
}
