/*
 * Integer constants for chart marker styles, registered with the enum base class in the static
 * block so the values can be handled as an enum.
 */
package com.aspose.slides;

public final class MarkerStyleTypeEx extends com.aspose.ms.System.Enum
{
    /**
     * NotDefined sits below the zero-based range that the real styles occupy.
     */
    public static final int NotDefined = -1;
    public static final int Circle = 0;
    public static final int Dash = 1;
    public static final int Diamond = 2;
    public static final int Dot = 3;
    public static final int None = 4;
    public static final int Picture = 5;
    public static final int Plus = 6;
    public static final int Square = 7;
    public static final int Star = 8;
    public static final int Triangle = 9;
    public static final int X = 10;

    private MarkerStyleTypeEx()
    {
    }

    static
    {
        register(new aqo(MarkerStyleTypeEx.class, Integer.class));
    }
}
