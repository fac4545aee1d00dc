package com.aspose.slides.core.callout.pdf;

/**
 * Name table of StyleFlags: each name and value here matches the constant of the same name in StyleFlags.
 */
final class StyleFlagsEnum extends com.aspose.ms.System.Enum.FlaggedEnum {
    StyleFlagsEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FLAG_1", 1);
        do__2("FLAG_2", 2);
        do__2("FLAG_4", 4);
        do__2("FLAG_8", 8);
        do__2("FLAG_16", 16);
        do__2("FLAG_32", 32);
        do__2("FLAG_64", 64);
        do__2("FLAG_128", 128);
        do__2("FLAG_256", 256);
        do__2("FLAG_512", 512);
    }
}
