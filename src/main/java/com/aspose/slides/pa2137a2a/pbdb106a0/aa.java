package com.aspose.slides.pa2137a2a.pbdb106a0;

/**
 * Name table of Flags: each name and value here matches the constant of the same name in Flags.
 */
final class aa extends com.aspose.ms.System.Enum.FlaggedEnum {
    aa(Class enumClass, Class valueClass) {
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
        do__2("FLAG_1024", 1024);
        do__2("FLAG_2048", 2048);
        do__2("FLAG_4096", 4096);
        do__2("FLAG_8192", 8192);
        do__2("FLAG_16384", 16384);
        do__2("FLAG_ALL", 32767);
    }
}
