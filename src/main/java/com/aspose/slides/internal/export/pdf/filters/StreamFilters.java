/*
 * Declares two stream filter codes, ASCII_HEX as 0 and FLATE as 1, and registers a
 * StreamFiltersDescriptor for this type and Integer with the base Enum when the class is
 * initialized.
 */
package com.aspose.slides.internal.export.pdf.filters;

import com.aspose.ms.System.Enum;

public final class StreamFilters extends Enum
{
    /**
     * Private, so no instances are made.
     */
    private StreamFilters()
    {
    }

    public static final int ASCII_HEX = 0;
    public static final int FLATE = 1;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new StreamFilters[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new StreamFiltersDescriptor(enumType, valueType));
    }
}
