package com.aspose.slides.gdi.constants;

/**
 * Name table of AlignmentFlags: each name and value here matches the constant of the same name in AlignmentFlags.
 */
final class AlignmentFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    AlignmentFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("ALIGN_NONE", 0);
        do__2("ALIGN_LEFT", 1);
        do__2("ALIGN_CENTER", 3);
        do__2("ALIGN_MASK", 7);
        do__2("ALIGN_TOP", 16);
        do__2("ALIGN_MIDDLE", 32);
        do__2("ALIGN_BOTTOM", 128);
        do__2("ALIGN_SIDE", 3);
        do__2("ALIGN_NONE_MASK", -1);
    }
}
