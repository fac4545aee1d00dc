package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Tick label positions are plain int constants from 0 to 3. The static block registers a
 * TickLabelPositionEnum built from this class and the Integer type.
 */
public final class TickLabelPositionType extends Enum
{
    private TickLabelPositionType() {}
    /**
     * Tick label is at high end.
     */
    public static final int High = 0;
    /**
     * Tick label is at low end.
     */
    public static final int Low = 1;
    /**
     * Tick label is next to the axis.
     */
    public static final int NextTo = 2;
    /**
     * Tick labels are not shown.
     */
    public static final int None = 3;

    static Class enumType;
    static Class intType;

    static
    {
        Class cls1 = TickLabelPositionType.enumType;
        if (cls1 == null)
        {
            // The component type of an empty array is the element class, so this yields
            // TickLabelPositionType.class.
            cls1 = new TickLabelPositionType[0].getClass().getComponentType();
            TickLabelPositionType.enumType = cls1;
        }
        Class cls2 = TickLabelPositionType.intType;
        if (cls2 == null)
        {
            cls2 = new Integer[0].getClass().getComponentType();
            TickLabelPositionType.intType = cls2;
        }
        register(new TickLabelPositionEnum(cls1, cls2));
    }

}
