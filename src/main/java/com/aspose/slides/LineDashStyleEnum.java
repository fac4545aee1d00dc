/*
 * A SimpleEnum with thirteen entries: NotDefined at -1, then Solid through Custom at 0 to 11
 * without gaps. Shared names carry different values than in LineDashEnum, for example Dot is 1
 * here and 2 there, so values from the two lists must not be mixed.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class LineDashStyleEnum extends Enum.SimpleEnum
{
    LineDashStyleEnum(Class enumType, Class valueType){
        super(enumType, valueType);

        addEntry("NotDefined", -1L);
        addEntry("Solid", 0L);
        addEntry("Dot", 1L);
        addEntry("Dash", 2L);
        addEntry("LargeDash", 3L);
        addEntry("DashDot", 4L);
        addEntry("LargeDashDot", 5L);
        addEntry("LargeDashDotDot", 6L);
        addEntry("SystemDash", 7L);
        addEntry("SystemDot", 8L);
        addEntry("SystemDashDot", 9L);
        addEntry("SystemDashDotDot", 10L);
        addEntry("Custom", 11L);
    }
}
