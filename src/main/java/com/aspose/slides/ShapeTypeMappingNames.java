package com.aspose.slides;

/**
 * Name table of ShapeTypeMapping: each name and value here matches the constant of the same name in ShapeTypeMapping.
 */
final class ShapeTypeMappingNames extends com.aspose.ms.System.Enum.SimpleEnum {
    ShapeTypeMappingNames(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_0", 0);
        do__2("TYPE_1", 1);
        do__2("TYPE_2", 2);
        do__2("TYPE_3", 3);
        do__2("TYPE_4", 4);
        do__2("TYPE_5", 5);
        do__2("TYPE_6", 6);
        do__2("TYPE_7", 7);
        do__2("TYPE_8", 8);
    }
}
