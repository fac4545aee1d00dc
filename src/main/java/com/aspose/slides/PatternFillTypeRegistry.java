/*
 * Maps twenty-two pattern fill names to the numbers 0 through 21 for the enum base class. The enum
 * class and its integer class come from the caller.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class PatternFillTypeRegistry extends Enum.SimpleEnum {
    PatternFillTypeRegistry(Class t, Class t2) {
        super(t, t2);
        // Numbers follow the case-sensitive character order of the names, from Automatic at 0 to
        // Vertical at 21. Gray8 sorts after Gray75 because names compare one character at a time.
        addConstant("Automatic", 0L);
        addConstant("Checker", 1L);
        addConstant("CrissCross", 2L);
        addConstant("Down", 3L);
        addConstant("Gray16", 4L);
        addConstant("Gray25", 5L);
        addConstant("Gray50", 6L);
        addConstant("Gray75", 7L);
        addConstant("Gray8", 8L);
        addConstant("Grid", 9L);
        addConstant("Horizontal", 10L);
        addConstant("LightDown", 11L);
        addConstant("LightHorizontal", 12L);
        addConstant("LightUp", 13L);
        addConstant("LightVertical", 14L);
        addConstant("LinearGradient", 15L);
        addConstant("None", 16L);
        addConstant("RectangularGradient", 17L);
        addConstant("SemiGray75", 18L);
        addConstant("Solid", 19L);
        addConstant("Up", 20L);
        addConstant("Vertical", 21L);
    }
}
