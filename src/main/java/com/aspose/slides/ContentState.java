package com.aspose.slides;

/**
 * Name table of IntegerTypeRegistry: each name and value here matches the constant of the same name in IntegerTypeRegistry.
 */
final class ContentState extends com.aspose.ms.System.Enum.SimpleEnum {
    ContentState(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("KIND_0", 0);
        do__2("KIND_1", 1);
        do__2("KIND_2", 2);
        do__2("KIND_3", 3);
    }
}
