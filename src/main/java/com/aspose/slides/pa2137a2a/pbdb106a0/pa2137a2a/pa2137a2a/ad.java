package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

/**
 * Name table of ac: each name and value here matches the constant of the same name in ac.
 */
final class ad extends com.aspose.ms.System.Enum.FlaggedEnum {
    ad(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("VALUE_32", 32);
        do__2("VALUE_65536", 65536);
        do__2("VALUE_2", 2);
        do__2("VALUE_1", 1);
        do__2("VALUE_16", 16);
        do__2("VALUE_4", 4);
        do__2("VALUE_8", 8);
        do__2("VALUE_131072", 131072);
        do__2("VALUE_262144", 262144);
    }
}
