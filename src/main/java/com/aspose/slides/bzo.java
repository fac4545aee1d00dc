package com.aspose.slides;

/**
 * Name table of ExtrusionDirectionEnum: each name and value here matches the constant of the same name in ExtrusionDirectionEnum.
 */
final class bzo extends com.aspose.ms.System.Enum.SimpleEnum {
    bzo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ITEM_0", 0);
        do__2("ITEM_1", 1);
        do__2("ITEM_2", 2);
        do__2("ITEM_3", 3);
        do__2("ITEM_4", 4);
    }
}
