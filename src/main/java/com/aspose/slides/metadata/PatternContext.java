package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of CodeFlags: each name stands for the constant of the same name there.
 */
final class PatternContext extends Enum.FlaggedEnum
{
    PatternContext(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("None", CodeFlags.None);
        addConstant("Flag512", CodeFlags.Flag512);
        addConstant("Flag1024", CodeFlags.Flag1024);
        addConstant("Flag1024Alt", CodeFlags.Flag1024Alt);
    }
}
