package com.aspose.slides;

/**
 * Name table of AnimationFillEnum: each name and value here matches the constant of the same name in AnimationFillEnum.
 */
final class cau extends com.aspose.ms.System.Enum.SimpleEnum {
    cau(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", -1);
        do__2("ITEM_0", 0);
        do__2("ITEM_1", 1);
        do__2("ITEM_2", 2);
    }
}
