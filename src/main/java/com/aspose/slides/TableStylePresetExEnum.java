/*
 * Registers seventy-five table style preset names on the SimpleEnum base, with Custom at -1, None
 * at 0 and the rest numbered 1 to 73 without gaps. The numbers follow the order of the calls, not
 * the style families in the names, so a value cannot be worked out from a name:
 * MediumStyle2Accent1 is 1 while MediumStyle2Accent2 is 35.
 */
package com.aspose.slides;

/**
 * Name table of TableStylePresetEx: each name and value here matches the constant of the same name in TableStylePresetEx.
 */
final class TableStylePresetExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    TableStylePresetExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Custom is -1, below None, which keeps it apart from the numbered presets.
        do__2("Custom", -1);
        do__2("None", 0);
        do__2("MediumStyle2Accent1", 1);
        do__2("MediumStyle2", 2);
        do__2("NoStyleNoGrid", 3);
        do__2("ThemedStyle1Accent1", 4);
        do__2("ThemedStyle1Accent2", 5);
        do__2("ThemedStyle1Accent3", 6);
        do__2("ThemedStyle1Accent4", 7);
        do__2("ThemedStyle1Accent5", 8);
        do__2("ThemedStyle1Accent6", 9);
        do__2("NoStyleTableGrid", 10);
        do__2("ThemedStyle2Accent1", 11);
        do__2("ThemedStyle2Accent2", 12);
        do__2("ThemedStyle2Accent3", 13);
        do__2("ThemedStyle2Accent4", 14);
        do__2("ThemedStyle2Accent5", 15);
        do__2("ThemedStyle2Accent6", 16);
        do__2("LightStyle1", 17);
        do__2("LightStyle1Accent1", 18);
        do__2("LightStyle1Accent2", 19);
        do__2("LightStyle1Accent3", 20);
        do__2("LightStyle1Accent4", 21);
        // LightStyle2Accent5 is registered at 22 among the LightStyle1 accents, while the rest of
        // LightStyle2 starts at 24.
        do__2("LightStyle2Accent5", 22);
        do__2("LightStyle1Accent6", 23);
        do__2("LightStyle2", 24);
        do__2("LightStyle2Accent1", 25);
        do__2("LightStyle2Accent2", 26);
        do__2("LightStyle2Accent3", 27);
        // The MediumStyle2 accents 3, 4 and 5 take 28 to 30 here, apart from MediumStyle2Accent1
        // at 1, MediumStyle2Accent2 at 35 and MediumStyle2Accent6 at 48.
        do__2("MediumStyle2Accent3", 28);
        do__2("MediumStyle2Accent4", 29);
        do__2("MediumStyle2Accent5", 30);
        do__2("LightStyle2Accent6", 31);
        do__2("LightStyle2Accent4", 32);
        do__2("LightStyle3", 33);
        do__2("LightStyle3Accent1", 34);
        do__2("MediumStyle2Accent2", 35);
        do__2("LightStyle3Accent2", 36);
        do__2("LightStyle3Accent3", 37);
        do__2("LightStyle3Accent4", 38);
        do__2("LightStyle3Accent5", 39);
        do__2("LightStyle3Accent6", 40);
        // MediumStyle1 and its six accents run in order from 41 to 47.
        do__2("MediumStyle1", 41);
        do__2("MediumStyle1Accent1", 42);
        do__2("MediumStyle1Accent2", 43);
        do__2("MediumStyle1Accent3", 44);
        do__2("MediumStyle1Accent4", 45);
        do__2("MediumStyle1Accent5", 46);
        do__2("MediumStyle1Accent6", 47);
        do__2("MediumStyle2Accent6", 48);
        do__2("MediumStyle3", 49);
        do__2("MediumStyle3Accent1", 50);
        do__2("MediumStyle3Accent2", 51);
        do__2("MediumStyle3Accent3", 52);
        do__2("MediumStyle3Accent4", 53);
        do__2("MediumStyle3Accent5", 54);
        do__2("MediumStyle3Accent6", 55);
        do__2("MediumStyle4", 56);
        do__2("MediumStyle4Accent1", 57);
        do__2("MediumStyle4Accent2", 58);
        do__2("MediumStyle4Accent3", 59);
        do__2("MediumStyle4Accent4", 60);
        do__2("MediumStyle4Accent5", 61);
        do__2("MediumStyle4Accent6", 62);
        do__2("DarkStyle1", 63);
        do__2("DarkStyle1Accent1", 64);
        do__2("DarkStyle1Accent2", 65);
        do__2("DarkStyle1Accent3", 66);
        do__2("DarkStyle1Accent4", 67);
        do__2("DarkStyle1Accent5", 68);
        do__2("DarkStyle1Accent6", 69);
        do__2("DarkStyle2", 70);
        // Each of the last three DarkStyle2 entries names a pair of accents, taking 71 to 73;
        // DarkStyle2Accent5Accent6 at 73 is the highest value in the table.
        do__2("DarkStyle2Accent1Accent2", 71);
        do__2("DarkStyle2Accent3Accent4", 72);
        do__2("DarkStyle2Accent5Accent6", 73);
    }
}
