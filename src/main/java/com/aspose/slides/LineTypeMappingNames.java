package com.aspose.slides;

/**
 * Name table of LineTypeMapping: each name and value here matches the constant of the same name in LineTypeMapping.
 */
final class LineTypeMappingNames extends com.aspose.ms.System.Enum.SimpleEnum {
    LineTypeMappingNames(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_0", 0);
        do__2("TYPE_1", 1);
        do__2("TYPE_2", 2);
        do__2("TYPE_3", 3);
        do__2("TYPE_4", 4);
    }
}
