/*
 * Defines five int codes, 0 through 4, as public constants on an Enum subclass that is never
 * instantiated. When the class loads, its static block hands Enum a PatternPaint built from this
 * class and Integer, so callers use plain ints while Enum holds the type data.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

public final class BlendMode extends Enum {
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    static Class elementType;
    static Class integerType;

    static {
        // Caches the array component type and the Integer type, then registers both with Enum.
        Class elementType = BlendMode.elementType;
        if (elementType == null) {
            // The component type of an empty BlendMode array is BlendMode itself, so this stores
            // the class object.
            elementType = (new BlendMode[0]).getClass().getComponentType();
            BlendMode.elementType = elementType;
        }

        Class integerType = BlendMode.integerType;
        if (integerType == null) {
            integerType = (new Integer[0]).getClass().getComponentType();
            BlendMode.integerType = integerType;
        }

        Enum.register(new PatternPaint(elementType, integerType));
    }

    private BlendMode() {
    }
}
