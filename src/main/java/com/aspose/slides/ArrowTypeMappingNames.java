package com.aspose.slides;

/**
 * Name table of ArrowTypeMapping: each name and value here matches the constant of the same name in ArrowTypeMapping.
 */
final class ArrowTypeMappingNames extends com.aspose.ms.System.Enum.SimpleEnum {
    ArrowTypeMappingNames(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_0", 0);
        do__2("TYPE_1", 1);
        do__2("TYPE_2", 2);
    }
}
