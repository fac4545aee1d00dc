package com.aspose.slides;

/**
 * Name table of TextVerticalOverflowTypeEx: each name and value here matches the constant of the same name in TextVerticalOverflowTypeEx.
 */
final class VerticalOverflowEnumConverter extends com.aspose.ms.System.Enum.SimpleEnum {
    VerticalOverflowEnumConverter(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", TextVerticalOverflowTypeEx.NotDefined);
        do__2("Overflow", TextVerticalOverflowTypeEx.Overflow);
        do__2("Ellipsis", TextVerticalOverflowTypeEx.Ellipsis);
        do__2("Clip", TextVerticalOverflowTypeEx.Clip);
    }
}
