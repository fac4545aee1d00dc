package com.aspose.slides;

final class ThreeDRenderingEnum extends com.aspose.ms.System.Enum
{
    public static final int ITEM_0 = 0;

    public static final int ITEM_1 = 1;

    public static final int ITEM_2 = 2;

    public static final int ITEM_3 = 3;

    /**
     * The component type of an empty array is its element class, so this is
     * ThreeDRenderingEnum.class and the next field is Integer.class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new ThreeDRenderingEnum[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Integer[0].getClass().getComponentType();

    static
    {
        register(new bzf(
            enumClass,
            valueClass));
    }

    private ThreeDRenderingEnum()
    {
    }
}
