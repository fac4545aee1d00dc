/*
 * A SimpleEnum of thirteen names valued 0 to 12 in listed order. ArrowSizeEnum registers it, and
 * its values line up with that class's VALUE_0 to VALUE_12.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class PatternEnum extends Enum.SimpleEnum
{
    PatternEnum(Class enumType, Class valueType){
        super(enumType, valueType);

        addEntry("Dash", 0L);
        addEntry("DashDot", 1L);
        addEntry("DashLongDash", 2L);
        addEntry("DashLongDashDot", 3L);
        addEntry("DashLongDashDotDot", 4L);
        addEntry("RoundDot", 5L);
        addEntry("Solid", 6L);
        addEntry("SquareDot", 7L);
        addEntry("DarkGray", 8L);
        addEntry("DashDotDot", 9L);
        addEntry("Dot", 10L);
        addEntry("LightGray", 11L);
        addEntry("MediumGray", 12L);
    }
}
