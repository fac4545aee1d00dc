/*
 * Pairs each StyleTypeEx constant name with its value for the SimpleEnum base, which is given the
 * enum and value classes first. The constructor does all the work: 48 calls, one for each of
 * Style1 to Style48, in ascending order.
 */
package com.aspose.slides;

/**
 * Name table of StyleTypeEx: each name and value here matches the constant of the same name in StyleTypeEx.
 */
final class StyleTypeMap extends com.aspose.ms.System.Enum.SimpleEnum {
    StyleTypeMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Each name StyleN gets the value N minus one, so the values run from 0 to 47: Style1 is 0
        // and Style10 is 9.
        do__2("Style1", 0);
        do__2("Style2", 1);
        do__2("Style3", 2);
        do__2("Style4", 3);
        do__2("Style5", 4);
        do__2("Style6", 5);
        do__2("Style7", 6);
        do__2("Style8", 7);
        do__2("Style9", 8);
        do__2("Style10", 9);
        do__2("Style11", 10);
        do__2("Style12", 11);
        do__2("Style13", 12);
        do__2("Style14", 13);
        do__2("Style15", 14);
        do__2("Style16", 15);
        do__2("Style17", 16);
        do__2("Style18", 17);
        do__2("Style19", 18);
        do__2("Style20", 19);
        do__2("Style21", 20);
        do__2("Style22", 21);
        do__2("Style23", 22);
        do__2("Style24", 23);
        do__2("Style25", 24);
        do__2("Style26", 25);
        do__2("Style27", 26);
        do__2("Style28", 27);
        do__2("Style29", 28);
        do__2("Style30", 29);
        do__2("Style31", 30);
        do__2("Style32", 31);
        do__2("Style33", 32);
        do__2("Style34", 33);
        do__2("Style35", 34);
        do__2("Style36", 35);
        do__2("Style37", 36);
        do__2("Style38", 37);
        do__2("Style39", 38);
        do__2("Style40", 39);
        do__2("Style41", 40);
        do__2("Style42", 41);
        do__2("Style43", 42);
        do__2("Style44", 43);
        do__2("Style45", 44);
        do__2("Style46", 45);
        do__2("Style47", 46);
        // Style48 takes 47, the last pair. Any added name must keep the same offset of one to stay
        // matched with StyleTypeEx.
        do__2("Style48", 47);
    }
}
