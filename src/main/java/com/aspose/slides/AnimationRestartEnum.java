/*
 * Declares byte constants for animation restart, with NONE at -1 and ITEM_0 to ITEM_2, and
 * registers them with the Enum base when the class loads. The private constructor prevents
 * instances.
 */
package com.aspose.slides;

final class AnimationRestartEnum extends com.aspose.ms.System.Enum
{

    public static final byte NONE = -1;

    public static final byte ITEM_0 = 0;

    public static final byte ITEM_1 = 1;

    public static final byte ITEM_2 = 2;

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new AnimationRestartEnum[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Byte[0].getClass().getComponentType();

    /**
     * This block must stay below the two Class fields, because static initializers run in textual
     * order.
     */
    static
    {
        register(new cbp(
            enumClass,
            valueClass));
    }

    private AnimationRestartEnum()
    {
    }
}
