/*
 * Defines four consecutive integer image constants, 1 to 4, and registers an ImageFlagsDescriptor
 * for this class with Integer when the class is initialized.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class ImageFlags extends Enum {
    private ImageFlags() {}

    /**
     * @value 1
     */
    public static final int IMAGE_ONE = 1;

    /**
     * @value 2
     */
    public static final int IMAGE_TWO = 2;

    /**
     * @value 3
     */
    public static final int IMAGE_THREE = 3;

    /**
     * @value 4
     */
    public static final int IMAGE_FOUR = 4;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        // Null at this point, since the static fields carry no initializer and the block runs once
        // per class initialization.
        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new ImageFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new ImageFlagsDescriptor(enumType, valueType));
    }
}
