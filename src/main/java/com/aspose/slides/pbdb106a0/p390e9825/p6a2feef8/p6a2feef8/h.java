package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8;

/**
 * Name table of FontTypes: each name and value here matches the constant of the same name in FontTypes.
 */
final class h extends com.aspose.ms.System.Enum.SimpleEnum {
    h(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FONT_TYPE_0", 0);
        do__2("FONT_TYPE_1", 1);
        do__2("FONT_TYPE_2", 2);
        do__2("FONT_TYPE_3", 3);
    }
}
