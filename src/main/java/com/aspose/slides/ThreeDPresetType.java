/*
 * Describes an enum type for Enum with twenty-one named values: "Custom" at 0, then "Style1"
 * through "Style20" at 1 through 20, each stored with a long value.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ThreeDPresetType extends Enum.SimpleEnum
{

    /**
     * The holder and value classes are passed unchanged to the superclass. The values are then
     * added in ascending order with no gaps.
     */
    ThreeDPresetType(Class holderClass, Class valueClass)
    {
        super(holderClass, valueClass);
        addValue("Custom", 0L);
        addValue("Style1", 1L);
        addValue("Style2", 2L);
        addValue("Style3", 3L);
        addValue("Style4", 4L);
        addValue("Style5", 5L);
        addValue("Style6", 6L);
        addValue("Style7", 7L);
        addValue("Style8", 8L);
        addValue("Style9", 9L);
        addValue("Style10", 10L);
        addValue("Style11", 11L);
        addValue("Style12", 12L);
        addValue("Style13", 13L);
        addValue("Style14", 14L);
        addValue("Style15", 15L);
        addValue("Style16", 16L);
        addValue("Style17", 17L);
        addValue("Style18", 18L);
        addValue("Style19", 19L);
        addValue("Style20", 20L);
    }

}
