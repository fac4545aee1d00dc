package com.aspose.slides.textlayout;

/**
 * Name table of Option: each name and value here matches the constant of the same name in Option.
 */
final class OptionType extends com.aspose.ms.System.Enum.SimpleEnum {
    OptionType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("DEFAULT", 0);
    }
}
