package com.aspose.slides;

final class ThreeDCameraEnum extends com.aspose.ms.System.Enum
{

    /**
     * Nine plain int codes, 0 to 8, each equal to its ITEM_ suffix. The static block registers a
     * bzr with Integer as the value class.
     */
    public static final int ITEM_0 = 0;

    public static final int ITEM_1 = 1;

    public static final int ITEM_2 = 2;

    public static final int ITEM_3 = 3;

    public static final int ITEM_4 = 4;

    public static final int ITEM_5 = 5;

    public static final int ITEM_6 = 6;

    public static final int ITEM_7 = 7;

    public static final int ITEM_8 = 8;

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class enumClass = new ThreeDCameraEnum[0].getClass().getComponentType();

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Class valueClass = new Integer[0].getClass().getComponentType();

    static
    {
        register(new bzr(
            enumClass,
            valueClass));
    }

    private ThreeDCameraEnum()
    {
    }
}
