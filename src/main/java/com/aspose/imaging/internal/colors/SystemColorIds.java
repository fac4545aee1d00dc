/*
 * Registers named system-color ids with long values. Several later names reuse earlier values as
 * aliases.
 */
package com.aspose.imaging.internal.colors;

final class SystemColorIds extends com.aspose.ms.System.Enum.SimpleEnum {
    SystemColorIds(Class type, Class valueType) {
        super(type, valueType);
        addValue("COLOR_SCROLLBAR", 0L);
        addValue("COLOR_BACKGROUND", 1L);
        addValue("COLOR_ACTIVECAPTION", 2L);
        addValue("COLOR_INACTIVECAPTION", 3L);
        addValue("COLOR_MENU", 4L);
        addValue("COLOR_WINDOW", 5L);
        addValue("COLOR_WINDOWFRAME", 6L);
        addValue("COLOR_MENUTEXT", 7L);
        addValue("COLOR_WINDOWTEXT", 8L);
        addValue("COLOR_CAPTIONTEXT", 9L);
        addValue("COLOR_ACTIVEBORDER", 10L);
        addValue("COLOR_INACTIVEBORDER", 11L);
        addValue("COLOR_APPWORKSPACE", 12L);
        addValue("COLOR_HIGHLIGHT", 13L);
        addValue("COLOR_HIGHLIGHTTEXT", 14L);
        addValue("COLOR_BTNFACE", 15L);
        addValue("COLOR_BTNSHADOW", 16L);
        addValue("COLOR_GRAYTEXT", 17L);
        addValue("COLOR_BTNTEXT", 18L);
        addValue("COLOR_INACTIVECAPTIONTEXT", 19L);
        addValue("COLOR_BTNHIGHLIGHT", 20L);
        addValue("COLOR_3DDKSHADOW", 21L);
        addValue("COLOR_3DLIGHT", 22L);
        addValue("COLOR_INFOTEXT", 23L);
        addValue("COLOR_INFOBK", 24L);
        // Value 25 is skipped; the sequence jumps from 24 to 26.
        addValue("COLOR_HOTLIGHT", 26L);
        addValue("COLOR_GRADIENTACTIVECAPTION", 27L);
        addValue("COLOR_GRADIENTINACTIVECAPTION", 28L);
        addValue("COLOR_MENUHIGHLIGHT", 29L);
        addValue("COLOR_MENUBAR", 30L);
        // From here every entry repeats a value already registered: DESKTOP as 1, 3DFACE as 15,
        // 3DSHADOW as 16, and the three highlight spellings as 20.
        addValue("COLOR_DESKTOP", 1L);
        addValue("COLOR_3DFACE", 15L);
        addValue("COLOR_3DSHADOW", 16L);
        addValue("COLOR_3DHIGHLIGHT", 20L);
        addValue("COLOR_3DHILIGHT", 20L);
        addValue("COLOR_BTNHILIGHT", 20L);
        // COLOR_MAXVALUE equals 30, the value of COLOR_MENUBAR and the highest id registered here.
        addValue("COLOR_MAXVALUE", 30L);
    }
}
