/*
 * Defines six int constants, 0 through 5, as an enum. When the class loads, it registers their
 * names through bkr, passing its own class object and Integer as the value type.
 */
package com.aspose.slides;

final class bkq extends com.aspose.ms.System.Enum
{

    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ = 4;
    public static final int try_ = 5;
    static Class bkqComponent;
    static Class integerComponent;

    private bkq()
    {
    }

    /**
     * Fills the static class fields only when they are null and then registers once per class
     * load.
     */
    static 
    {
        Class class1 = bkqComponent;
        if(class1 == null)
        {
            class1 = (new bkq[0]).getClass().getComponentType();
            bkqComponent = class1;
        }
        Class class2 = integerComponent;
        if(class2 == null)
        {
            class2 = (new Integer[0]).getClass().getComponentType();
            integerComponent = class2;
        }
        com.aspose.ms.System.Enum.register(new bkr(class1, class2));
    }
}
