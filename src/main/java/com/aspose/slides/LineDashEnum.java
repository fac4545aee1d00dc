/*
 * A SimpleEnum whose constructor adds eleven names valued 0 to 10, starting at Solid, with no gaps
 * or repeats; the enum and value classes go straight to the base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class LineDashEnum extends Enum.SimpleEnum
{
    LineDashEnum(Class enumType, Class valueType){
        super(enumType, valueType);

        addEntry("Solid", 0L);
        addEntry("Dash", 1L);
        addEntry("Dot", 2L);
        addEntry("DashDot", 3L);
        addEntry("DashDotDot", 4L);
        addEntry("LongDot", 5L);
        addEntry("LongDash", 6L);
        addEntry("VeryLongDash", 7L);
        addEntry("LongDashDot", 8L);
        addEntry("VeryLongDashDot", 9L);
        addEntry("LongDashDotDot", 10L);
    }
}
