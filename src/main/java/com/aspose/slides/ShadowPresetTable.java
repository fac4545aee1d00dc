/*
 * Maps twenty preset shadow names to the values 0 through 19 via Enum.SimpleEnum, with no
 * NotDefined entry.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// <summary>
/// A table for mapping the preset shadow names to their values
/// </summary>
final class ShadowPresetTable extends Enum.SimpleEnum {
    ShadowPresetTable(Class ownerClass, Class valueClass) {
        super(ownerClass, valueClass);
        // The order here is not alphabetical, so each value must be read from its own line rather
        // than from a name's sort position; TopLeftDropShadow is 0.
        addValue("TopLeftDropShadow", 0L);
        addValue("TopLeftLargeDropShadow", 1L);
        addValue("BackLeftLongPerspectiveShadow", 2L);
        addValue("BackRightLongPerspectiveShadow", 3L);
        addValue("TopLeftDoubleDropShadow", 4L);
        addValue("BottomRightSmallDropShadow", 5L);
        addValue("FrontLeftLongPerspectiveShadow", 6L);
        addValue("FrontRightLongPerspectiveShadow", 7L);
        addValue("OuterBoxShadow3D", 8L);
        addValue("InnerBoxShadow3D", 9L);
        addValue("BackCenterPerspectiveShadow", 10L);
        addValue("TopRightDropShadow", 11L);
        addValue("FrontBottomShadow", 12L);
        addValue("BackLeftPerspectiveShadow", 13L);
        addValue("BackRightPerspectiveShadow", 14L);
        addValue("BottomLeftDropShadow", 15L);
        addValue("BottomRightDropShadow", 16L);
        addValue("FrontLeftPerspectiveShadow", 17L);
        addValue("FrontRightPerspectiveShadow", 18L);
        // TopLeftSmallDropShadow ends the table at 19.
        addValue("TopLeftSmallDropShadow", 19L);
    }
}
