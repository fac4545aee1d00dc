package com.aspose.slides.gdi.constants;

/**
 * Name table of BrushFlags: each name and value here matches the constant of the same name in BrushFlags.
 */
final class BrushFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    BrushFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("BRUSH_ONE", 1);
        do__2("BRUSH_TWO", 2);
        do__2("BRUSH_THREE", 3);
        do__2("BRUSH_FOUR", 4);
        do__2("BRUSH_FIVE", 5);
    }
}
