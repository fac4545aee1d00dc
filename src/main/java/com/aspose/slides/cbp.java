package com.aspose.slides;

/**
 * Name table of AnimationRestartEnum: each name and value here matches the constant of the same name in AnimationRestartEnum.
 */
final class cbp extends com.aspose.ms.System.Enum.SimpleEnum {
    cbp(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("NONE", -1);
        do__2("ITEM_0", 0);
        do__2("ITEM_1", 1);
        do__2("ITEM_2", 2);
    }
}
