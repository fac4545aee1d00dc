/*
 * Declares int constants 0 to 3 for lighting direction and registers them with the Enum base when
 * the class loads. The private constructor prevents instances.
 */
package com.aspose.slides;

final class LightingDirectionEnum extends com.aspose.ms.System.Enum
{

    public static final int ITEM_0 = 0;

    public static final int ITEM_1 = 1;

    public static final int ITEM_2 = 2;

    public static final int ITEM_3 = 3;


    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new LightingDirectionEnum[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Integer[0].getClass().getComponentType();

    /**
     * This block runs after enumClass and valueClass are set, because static initializers run in
     * textual order. If it came before them, it would register null.
     */
    static
    {
        register(new bzm(
            enumClass,
            valueClass));
    }

    private LightingDirectionEnum()
    {
    }
}
