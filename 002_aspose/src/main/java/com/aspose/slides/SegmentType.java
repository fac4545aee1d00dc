/*
 * Lists four path segment kinds, numbered 0 to 3, as int constants on an Enum subclass. It
 * registers them through blb in the same static-block pattern as the other enums.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class SegmentType extends Enum
{
    private SegmentType()
    {

    }
    
    public final static int Line = 0;

    public final static int Curve = 1;

    public final static int NewPolygon = 2;

    public final static int ClosePolygon = 3;

    static Class enumClass;
    static Class valueClass;
    static
    {
        Class enumType;
        if ((enumType = enumClass) == null)
        {
            enumClass = enumType = (new SegmentType[0]).getClass().getComponentType();
        }
        Class valueType;
        if ((valueType = valueClass) == null)
        {
            valueClass = valueType = (new Integer[0]).getClass().getComponentType();
        }
        register(new blb(enumType, valueType));
    }
}
