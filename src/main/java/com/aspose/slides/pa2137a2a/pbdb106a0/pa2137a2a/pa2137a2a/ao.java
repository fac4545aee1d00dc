package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

/**
 * Name table of an: each name and value here matches the constant of the same name in an.
 */
final class ao extends com.aspose.ms.System.Enum.SimpleEnum {
    ao(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_5", 5);
        do__2("VALUE_7", 7);
        do__2("VALUE_4", 4);
        do__2("VALUE_6", 6);
        do__2("VALUE_2", 2);
        do__2("VALUE_3", 3);
    }
}
