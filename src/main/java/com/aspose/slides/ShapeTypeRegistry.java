/*
 * Declares six int constants, 0 to 5, and registers the type with the enum base once, when the
 * class is loaded.
 */
package com.aspose.slides;

/**
 * Integer-backed enumeration with six values, registered with the enum base
 * when the class is loaded.
 */
final class ShapeTypeRegistry extends com.aspose.ms.System.Enum
{
    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    public static final int KIND_FOUR = 4;

    public static final int KIND_FIVE = 5;

    static java.lang.Class enumClass;

    static java.lang.Class integerClass;


    private ShapeTypeRegistry(){
    }

    static
    {
        java.lang.Class enumType = ShapeTypeRegistry.enumClass;
        if (enumType == null)
        {
            // Yields ShapeTypeRegistry.class; the field has no initializer, so it is still null on
            // first load and this branch runs.
            enumType = new ShapeTypeRegistry[0].getClass().getComponentType();
            ShapeTypeRegistry.enumClass = enumType;
        }

        java.lang.Class integerClass = ShapeTypeRegistry.integerClass;
        if (integerClass == null)
        {
            // Yields the boxed Integer class, not int.class.
            integerClass = new Integer[0].getClass().getComponentType();
            ShapeTypeRegistry.integerClass = integerClass;
        }
        com.aspose.ms.System.Enum.register(new EnumDescriptor(enumType, integerClass));
    }
}
