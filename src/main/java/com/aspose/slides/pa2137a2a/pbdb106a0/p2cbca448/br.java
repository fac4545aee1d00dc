package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

/**
 * Name table of bq: each name and value here matches the constant of the same name in bq.
 */
final class br extends com.aspose.ms.System.Enum.FlaggedEnum {
    br(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("do__3", 0);
        do__2("if__2", 512);
        do__2("for_", 62464);
        do__2("int_", 1024);
        do__2("new_", 4096);
        do__2("try_", 8192);
        do__2("byte_", 16384);
        do__2("case_", 32768);
    }
}
