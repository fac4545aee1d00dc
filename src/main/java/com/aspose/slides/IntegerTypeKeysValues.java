package com.aspose.slides;

/**
 * Name table of IntegerTypeKeys: each name and value here matches the constant of the same name in IntegerTypeKeys.
 */
final class IntegerTypeKeysValues extends com.aspose.ms.System.Enum.SimpleEnum {
    IntegerTypeKeysValues(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_ZERO", 0);
        do__2("KIND_ONE", 1);
        do__2("KIND_TWO", 2);
        do__2("KIND_THREE", 3);
        do__2("KIND_FOUR", 4);
        do__2("KIND_FIVE", 5);
    }
}
