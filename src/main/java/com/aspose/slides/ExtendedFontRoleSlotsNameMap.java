package com.aspose.slides;

/**
 * Name table of ExtendedFontRoleSlots: each name and value here matches the constant of the same name in ExtendedFontRoleSlots.
 */
final class ExtendedFontRoleSlotsNameMap extends com.aspose.ms.System.Enum.SimpleEnum {
    ExtendedFontRoleSlotsNameMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FONT_ROLE_0", 0);
        do__2("FONT_ROLE_1", 1);
        do__2("FONT_ROLE_2", 2);
        do__2("FONT_ROLE_3", 3);
        do__2("FONT_ROLE_4", 4);
        do__2("FONT_ROLE_5", 5);
        do__2("FONT_ROLE_6", 6);
        do__2("FONT_ROLE_7", 7);
        do__2("FONT_ROLE_8", 8);
    }
}
