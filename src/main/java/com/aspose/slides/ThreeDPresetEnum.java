/*
 * Maps 21 preset names to long values through SimpleEnum: the constructor hands the enum class and
 * value type to the base, then registers each name with do__2.
 */
package com.aspose.slides;

final class ThreeDPresetEnum extends com.aspose.ms.System.Enum.SimpleEnum
{
    ThreeDPresetEnum(Class var_full, Class vtype) {
        // The base constructor must run before any name is registered.
        super(var_full, vtype);
        // Custom is 0 and each StyleN is registered as N, so the 21 values run from 0 to 20 with
        // no gaps.
        do__2("Custom", (long)0);
        do__2("Style1", (long)1);
        do__2("Style2", (long)2);
        do__2("Style3", (long)3);
        do__2("Style4", (long)4);
        do__2("Style5", (long)5);
        do__2("Style6", (long)6);
        do__2("Style7", (long)7);
        do__2("Style8", (long)8);
        do__2("Style9", (long)9);
        do__2("Style10", (long)10);
        do__2("Style11", (long)11);
        do__2("Style12", (long)12);
        do__2("Style13", (long)13);
        do__2("Style14", (long)14);
        do__2("Style15", (long)15);
        do__2("Style16", (long)16);
        do__2("Style17", (long)17);
        do__2("Style18", (long)18);
        do__2("Style19", (long)19);
        // Style20 is the last entry, so 20 is the highest value.
        do__2("Style20", (long)20);
    }
}
