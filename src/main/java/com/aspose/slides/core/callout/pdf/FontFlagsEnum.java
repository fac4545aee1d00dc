package com.aspose.slides.core.callout.pdf;

/**
 * Name table of FontFlags: each name and value here matches the constant of the same name in FontFlags.
 */
final class FontFlagsEnum extends com.aspose.ms.System.Enum.FlaggedEnum {
    FontFlagsEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FLAG_1", 1);
        do__2("FLAG_2", 2);
        do__2("FLAG_4", 4);
    }
}
