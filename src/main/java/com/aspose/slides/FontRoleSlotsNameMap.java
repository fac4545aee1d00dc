package com.aspose.slides;

/**
 * Name table of FontRoleSlots: each name and value here matches the constant of the same name in FontRoleSlots.
 */
final class FontRoleSlotsNameMap extends com.aspose.ms.System.Enum.SimpleEnum {
    FontRoleSlotsNameMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FONT_ROLE_0", 0);
        do__2("FONT_ROLE_1", 1);
        do__2("FONT_ROLE_2", 2);
        do__2("FONT_ROLE_3", 3);
        do__2("FONT_ROLE_4", 4);
        do__2("FONT_ROLE_5", 5);
    }
}
