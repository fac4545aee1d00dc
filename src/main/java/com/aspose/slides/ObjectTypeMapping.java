package com.aspose.slides;

/**
 * Name table of ObjectTypeRegistry: each name and value here matches the constant of the same name in ObjectTypeRegistry.
 */
final class ObjectTypeMapping extends com.aspose.ms.System.Enum.SimpleEnum {
    ObjectTypeMapping(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ZeroCode", 0);
        do__2("OneCode", 1);
        do__2("TwoCode", 2);
        do__2("ThreeCode", 3);
        do__2("FourCode", 4);
        do__2("FiveCode", 5);
        do__2("SixCode", 6);
    }
}
