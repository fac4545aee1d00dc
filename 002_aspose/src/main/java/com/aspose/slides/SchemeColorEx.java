/*
 * Lists scheme color codes as int constants on an Enum subclass with a private constructor, from
 * NotDefined at -1 through Light2 at 16, each value used once. A static block registers the class
 * with its Integer value type through bks.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class SchemeColorEx extends Enum
{
    private SchemeColorEx()
    {
        /* empty class constructor */
    }

    public final static int NotDefined = -1;

    public final static int Background1 = 0;

    public final static int Text1 = 1;

    public final static int Background2 = 2;

    public final static int Text2 = 3;

    public final static int Accent1 = 4;

    public final static int Accent2 = 5;

    public final static int Accent3 = 6;

    public final static int Accent4 = 7;

    public final static int Accent5 = 8;

    public final static int Accent6 = 9;

    public final static int Hyperlink = 10;

    public final static int FollowedHyperlink = 11;

    public final static int StyleColor = 12;

    public final static int Dark1 = 13;

    public final static int Light1 = 14;

    public final static int Dark2 = 15;

    public final static int Light2 = 16;

    static Class enumClass;
    static Class valueClass;
    static
    {
        Class enumType;
        if ((enumType = enumClass) == null)
        {
            // The null checks read fields that are still null when this static block first runs.
            // Each Class is therefore taken from an empty array's component type and cached.
            enumClass = enumType = (new SchemeColorEx[0]).getClass().getComponentType();
        }
        Class valueType;
        if ((valueType = valueClass) == null)
        {
            valueClass = valueType = (new Integer[0]).getClass().getComponentType();
        }
        register(new bks(enumType, valueType));
    }
}
