package com.aspose.slides;

/**
 * Name table of ThreeDRenderingEnum: each name and value here matches the constant of the same name in ThreeDRenderingEnum.
 */
final class bzf extends com.aspose.ms.System.Enum.SimpleEnum {
    bzf(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ITEM_0", 0);
        do__2("ITEM_1", 1);
        do__2("ITEM_2", 2);
        do__2("ITEM_3", 3);
    }
}
