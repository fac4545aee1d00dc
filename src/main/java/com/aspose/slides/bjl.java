/*
 * Defines five byte constants, 0 through 4, as an enum and registers their names with the shared
 * Enum registry through bjm when the class loads.
 */
package com.aspose.slides;

final class bjl extends com.aspose.ms.System.Enum
{

    public static final byte do__3 = 0;
    public static final byte if__2 = 1;
    public static final byte for_ = 2;
    public static final byte int_ = 3;
    public static final byte new_ = 4;
    static Class bjlComponent;
    static Class byteComponent;

    /**
     * The private constructor keeps this a holder of constants with no instances.
     */
    private bjl()
    {
    }

    static 
    {
        Class class1 = bjlComponent;
        // The component type of an empty array gives the class object itself, and caching it in a
        // static field reuses it. Byte's component type is the boxed value type handed to bjm.
        if(class1 == null)
        {
            class1 = (new bjl[0]).getClass().getComponentType();
            bjlComponent = class1;
        }
        Class class2 = byteComponent;
        if(class2 == null)
        {
            class2 = (new Byte[0]).getClass().getComponentType();
            byteComponent = class2;
        }
        com.aspose.ms.System.Enum.register(new bjm(class1, class2));
    }
}
