/*
 * Registers thirty-one system colour names on the SimpleEnum base: NotDefined at -1, then the
 * values 0 to 24 and 26 to 30.
 */
package com.aspose.slides;

/**
 * Name table of SystemColorEx: each name and value here matches the constant of the same name in SystemColorEx.
 */
final class SystemColorExEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    SystemColorExEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // NotDefined uses -1, which keeps it apart from the colour indices that start at 0 with
        // ScrollBar.
        do__2("NotDefined", -1);
        do__2("ScrollBar", 0);
        do__2("Background", 1);
        do__2("ActiveCaption", 2);
        do__2("InactiveCaption", 3);
        do__2("Menu", 4);
        do__2("Window", 5);
        do__2("WindowFrame", 6);
        do__2("MenuText", 7);
        do__2("WindowText", 8);
        do__2("CaptionText", 9);
        do__2("ActiveBorder", 10);
        do__2("InactiveBorder", 11);
        do__2("AppWorkspace", 12);
        do__2("Highlight", 13);
        do__2("HighlightText", 14);
        do__2("BtnFace", 15);
        do__2("BtnShadow", 16);
        do__2("GrayText", 17);
        do__2("BtnText", 18);
        do__2("InactiveCaptionText", 19);
        do__2("BtnHighlight", 20);
        do__2("ThreeDDkShadow", 21);
        do__2("ThreeDLight", 22);
        do__2("InfoText", 23);
        do__2("InfoBk", 24);
        // HotLight jumps from InfoBk's 24 to 26, and no name in this table has the value 25, so
        // from here on a value is no longer the entry's place in the list.
        do__2("HotLight", 26);
        do__2("GradientActiveCaption", 27);
        do__2("GradientInactiveCaption", 28);
        do__2("MenuHighlight", 29);
        do__2("MenuBar", 30);
    }
}
