/*
 * Builds the name table for theme color indexes. It passes the enum class and value type to the
 * base, then adds sixteen name and value pairs in ascending order.
 */
package com.aspose.imaging.internal.themes;

import com.aspose.ms.System.Enum;

final class ThemeColorIndexNames extends Enum.SimpleEnum
{
    /**
     * Indexes run 0 to 15 without gaps, so a value outside that range has no name here.
     */
    ThemeColorIndexNames(Class type, Class valueType)
    {
        super(type, valueType);
        addConstant("Dark1", 0L);
        addConstant("Light1", 1L);
        addConstant("Dark2", 2L);
        addConstant("Light2", 3L);
        addConstant("Accent1", 4L);
        addConstant("Accent2", 5L);
        addConstant("Accent3", 6L);
        addConstant("Accent4", 7L);
        addConstant("Accent5", 8L);
        addConstant("Accent6", 9L);
        addConstant("Hyperlink", 10L);
        addConstant("FollowedHyperlink", 11L);
        addConstant("Text1", 12L);
        addConstant("Text2", 13L);
        // Background1 and Background2 take 14 and 15, the top of the range.
        addConstant("Background1", 14L);
        addConstant("Background2", 15L);
    }
}
