package com.aspose.slides;

/**
 * Name table of ByteFlagSet: each name and value here matches the constant of the same name in ByteFlagSet.
 */
final class ByteFlagDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    ByteFlagDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FLAG_0", 0);
        do__2("FLAG_1", 1);
        do__2("FLAG_2", 2);
        do__2("FLAG_4", 4);
        do__2("FLAG_8", 8);
        do__2("FLAG_16", 16);
    }
}
