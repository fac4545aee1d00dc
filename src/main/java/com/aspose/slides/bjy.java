/*
 * Defines five int constants, 0 through 4, as an enum and registers their names through bjz when
 * the class loads.
 */
package com.aspose.slides;

final class bjy extends com.aspose.ms.System.Enum
{

    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ = 4;
    static Class bjyComponent;
    static Class integerComponent;

    private bjy()
    {
    }

    /**
     * Caches the class object for bjy and the Integer value type in static fields and hands both
     * to bjz for registration.
     */
    static 
    {
        Class class1 = bjyComponent;
        if(class1 == null)
        {
            class1 = (new bjy[0]).getClass().getComponentType();
            bjyComponent = class1;
        }
        Class class2 = integerComponent;
        if(class2 == null)
        {
            class2 = (new Integer[0]).getClass().getComponentType();
            integerComponent = class2;
        }
        com.aspose.ms.System.Enum.register(new bjz(class1, class2));
    }
}
