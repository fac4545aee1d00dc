package com.aspose.slides;

/**
 * Name table of TickMarkType: each name and value here matches the constant of the same name in TickMarkType.
 */
final class TickMarkEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TickMarkEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Cross", 0);
        do__2("Inside", 1);
        do__2("None", 2);
        do__2("Outside", 3);
    }
}
