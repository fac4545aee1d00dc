/*
 * Defines a simple enum type that maps seventeen geometry formula operation names to the
 * consecutive values 0 through 16, in the order they are added.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class GeometryFormulaOperations extends Enum.SimpleEnum
{
    /**
     * Both class arguments go straight to the base constructor, and then each addValue pairs a
     * name with a long value. A new operation added after Value would take 17, keeping the run
     * unbroken.
     */
    GeometryFormulaOperations(Class enumType, Class enumBaseType) {
        super(enumType, enumBaseType);
        addValue("MultiplyDivide", 0L);
        addValue("AddSubtract", 1L);
        addValue("AddDivide", 2L);
        addValue("IfElse", 3L);
        addValue("Absolute", 4L);
        addValue("ArcTan", 5L);
        addValue("CosineArcTan", 6L);
        addValue("Cosine", 7L);
        addValue("MaximumValue", 8L);
        addValue("MinimumValue", 9L);
        addValue("Modulo", 10L);
        addValue("PinTo", 11L);
        addValue("SineArcTan", 12L);
        addValue("Sine", 13L);
        addValue("SquareRoot", 14L);
        addValue("Tangent", 15L);
        addValue("Value", 16L);
    }
}
