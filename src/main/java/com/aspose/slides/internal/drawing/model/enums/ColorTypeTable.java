package com.aspose.slides.internal.drawing.model.enums;

/**
 * Name table of ColorTypeEnum: each name and value here matches the constant of the same name in ColorTypeEnum.
 */
final class ColorTypeTable extends com.aspose.ms.System.Enum.SimpleEnum {
    ColorTypeTable(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("TYPE_0", 0);
        do__2("TYPE_1", 1);
        do__2("TYPE_2", 2);
    }
}
