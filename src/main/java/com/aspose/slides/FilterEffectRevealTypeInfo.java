package com.aspose.slides;

/**
 * Name table of FilterEffectRevealTypeEx: each name and value here matches the constant of the same name in FilterEffectRevealTypeEx.
 */
final class FilterEffectRevealTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    FilterEffectRevealTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("In", 1);
        do__2("Out", 2);
    }
}
