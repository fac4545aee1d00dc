package com.aspose.slides;

/**
 * Name table of LoadFormat: each name and value here matches the constant of the same name in LoadFormat.
 */
final class LoadFormatEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    LoadFormatEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("Auto", 0);
        do__2("Ppt", 1);
        do__2("Pps", 2);
        do__2("Pptx", 3);
        do__2("Ppsx", 4);
        do__2("Odp", 5);
    }
}
