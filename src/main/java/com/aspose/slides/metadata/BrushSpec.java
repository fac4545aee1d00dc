package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of ScalarKind: each name stands for the constant of the same name there.
 */
final class BrushSpec extends Enum.SimpleEnum
{
    BrushSpec(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("NONE", ScalarKind.NONE);
        addConstant("BYTE", ScalarKind.BYTE);
        addConstant("SHORT", ScalarKind.SHORT);
        addConstant("INT", ScalarKind.INT);
    }
}
