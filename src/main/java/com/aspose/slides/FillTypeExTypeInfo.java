package com.aspose.slides;

/**
 * Name table of FillTypeEx: each name and value here matches the constant of the same name in FillTypeEx.
 */
final class FillTypeExTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FillTypeExTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("NoFill", 0);
        do__2("Solid", 1);
        do__2("Gradient", 2);
        do__2("Pattern", 3);
        do__2("Picture", 4);
        do__2("Group", 5);
    }
}
