/*
 * Defines four int codes and, when the class is initialized, registers a bzu built from this class
 * and Integer with the Enum base.
 */
package com.aspose.slides;

final class ThreeDAngleEnum extends com.aspose.ms.System.Enum
{

    /**
     * Four int codes, 0 to 3. enumClass resolves to ThreeDAngleEnum.class through the empty
     * array's component type.
     */
    public static final int ITEM_0 = 0;

    public static final int ITEM_1 = 1;

    public static final int ITEM_2 = 2;

    public static final int ITEM_3 = 3;

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new ThreeDAngleEnum[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Integer[0].getClass().getComponentType();

    /**
     * This block reads enumClass and valueClass, so it must stay below both field initializers or
     * it would register nulls.
     */
    static
    {
        register(new bzu(
            enumClass,
            valueClass));
    }

    /**
     * Private, so no instance can be made from outside the class.
     */
    private ThreeDAngleEnum()
    {
    }
}
