package com.aspose.slides;

/**
 * Name table of TextStrikethroughTypeEx: each name and value here matches the constant of the same name in TextStrikethroughTypeEx.
 */
final class StrikethroughEnumConverter extends com.aspose.ms.System.Enum.SimpleEnum {
    StrikethroughEnumConverter(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", TextStrikethroughTypeEx.NotDefined);
        do__2("None", TextStrikethroughTypeEx.None);
        do__2("Single", TextStrikethroughTypeEx.Single);
        do__2("Double", TextStrikethroughTypeEx.Double);
    }
}
