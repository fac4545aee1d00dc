package com.aspose.slides;

/**
 * Name table of BehaviorAdditiveTypeEx: each name and value here matches the constant of the same name in BehaviorAdditiveTypeEx.
 */
final class BehaviorAdditiveTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    BehaviorAdditiveTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("Base", 1);
        do__2("Sum", 2);
        do__2("Replace", 3);
        do__2("Multiply", 4);
    }
}
