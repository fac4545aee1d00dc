/*
 * Declares int constants 0 to 4 for extrusion direction and registers them with the Enum base when
 * the class loads. The private constructor prevents instances.
 */
package com.aspose.slides;

final class ExtrusionDirectionEnum extends com.aspose.ms.System.Enum
{
    public static final int ITEM_0 = 0;

    public static final int ITEM_1 = 1;

    public static final int ITEM_2 = 2;

    public static final int ITEM_3 = 3;

    public static final int ITEM_4 = 4;

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Integer[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new ExtrusionDirectionEnum[0].getClass().getComponentType();

    /**
     * valueClass and enumClass are both set before this block runs, because static initializers
     * run in textual order. Moving the block above them would register null.
     */
    static
    {
        register(new bzo(
            enumClass,
            valueClass));
    }

    private ExtrusionDirectionEnum()
    {
    }
}
