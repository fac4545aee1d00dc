/*
 * Lists integer kinds 0 through 7 plus -1 and, at class initialization, registers a PenStyleEntry
 * made from this class and Integer with the base Enum. KIND_NULL (0) and KIND_NONE (-1) are
 * separate values, so a check for one does not match the other.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class ElementKind extends Enum {
    private ElementKind() {}

    /**
     * @value 0
     */
    public static final int KIND_NULL = 0;

    /**
     * @value 1
     */
    public static final int KIND_ONE = 1;

    /**
     * @value 2
     */
    public static final int KIND_TWO = 2;

    /**
     * @value 3
     */
    public static final int KIND_THREE = 3;

    /**
     * @value 4
     */
    public static final int KIND_FOUR = 4;

    /**
     * @value 5
     */
    public static final int KIND_FIVE = 5;

    /**
     * @value 6
     */
    public static final int KIND_SIX = 6;

    /**
     * @value 7
     */
    public static final int KIND_SEVEN = 7;

    /**
     * @value -1
     */
    public static final int KIND_NONE = -1;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            // Resolves to ElementKind.class through the component type of an empty array.
            enumType = elementClass = (new ElementKind[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            // Integer.class, the boxed type, is used as the value class rather than int.class.
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new PenStyleEntry(enumType, valueType));
    }
}
