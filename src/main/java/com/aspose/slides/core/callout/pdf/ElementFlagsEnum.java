package com.aspose.slides.core.callout.pdf;

/**
 * Name table of ElementFlags: each name and value here matches the constant of the same name in ElementFlags.
 */
final class ElementFlagsEnum extends com.aspose.ms.System.Enum.FlaggedEnum {
    ElementFlagsEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_0", 0);
        do__2("VALUE_1", 1);
    }
}
