package com.aspose.slides;

/**
 * Name table of ThreeDCameraEnum: each name and value here matches the constant of the same name in ThreeDCameraEnum.
 */
final class bzr extends com.aspose.ms.System.Enum.SimpleEnum {
    bzr(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ITEM_0", 0);
        do__2("ITEM_1", 1);
        do__2("ITEM_2", 2);
        do__2("ITEM_3", 3);
        do__2("ITEM_4", 4);
        do__2("ITEM_5", 5);
        do__2("ITEM_6", 6);
        do__2("ITEM_7", 7);
        do__2("ITEM_8", 8);
    }
}
