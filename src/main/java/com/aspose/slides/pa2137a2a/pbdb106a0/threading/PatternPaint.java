package com.aspose.slides.pa2137a2a.pbdb106a0.threading;

import com.aspose.ms.System.Enum;

/**
 * Name table of ThreadLocalTypeInfo: each name stands for the constant of the same name there.
 */
final class PatternPaint extends Enum.SimpleEnum
{
    PatternPaint(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("TYPE_NONE", ThreadLocalTypeInfo.TYPE_NONE);
        addConstant("TYPE_DEFAULT", ThreadLocalTypeInfo.TYPE_DEFAULT);
        addConstant("TYPE_THIRD", ThreadLocalTypeInfo.TYPE_THIRD);
        addConstant("TYPE_FOURTH", ThreadLocalTypeInfo.TYPE_FOURTH);
        addConstant("TYPE_FIFTH", ThreadLocalTypeInfo.TYPE_FIFTH);
    }
}
