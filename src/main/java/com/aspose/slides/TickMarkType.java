package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Tick mark kinds are int constants from 0 to 3. The class is registered below as a TickMarkEnum.
 */
public final class TickMarkType extends Enum
{
    private TickMarkType() {}
    /**
     * Tick marks to both sides of the axis.
     */
    public static final int Cross = 0;
    /**
     * Tick marks inside the axis.
     */
    public static final int Inside = 1;
    /**
     * No tick marks.
     */
    public static final int None = 2;
    /**
     * Tick marks outside the axis
     */
    public static final int Outside = 3;

    static Class enumType;
    static Class intType;

    static
    {
        Class cls1 = TickMarkType.enumType;
        if (cls1 == null)
        {
            cls1 = new TickMarkType[0].getClass().getComponentType();
            TickMarkType.enumType = cls1;
        }
        Class cls2 = TickMarkType.intType;
        if (cls2 == null)
        {
            cls2 = new Integer[0].getClass().getComponentType();
            TickMarkType.intType = cls2;
        }
        register(new TickMarkEnum(cls1, cls2));
    }

}
