package com.aspose.slides.gdi.constants;

/**
 * Name table of FontFlags: each name and value here matches the constant of the same name in FontFlags.
 */
final class FontFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    FontFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("FONT_TWO", 2);
        do__2("FONT_FOUR", 4);
        do__2("FONT_SIXTEEN", 16);
        do__2("FONT_ONE_TWENTY_EIGHT", 128);
        do__2("FONT_ONE_K", 1024);
        do__2("FONT_TWO_K", 2048);
        do__2("FONT_EIGHT_K", 8192);
    }
}
