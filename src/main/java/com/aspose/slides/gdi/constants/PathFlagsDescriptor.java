package com.aspose.slides.gdi.constants;

/**
 * Name table of PathFlags: each name and value here matches the constant of the same name in PathFlags.
 */
final class PathFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    PathFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("PATH_ZERO", 0);
        do__2("PATH_ONE", 1);
        do__2("PATH_NONE", 0);
        do__2("PATH_TWO", 2);
        do__2("PATH_SIX", 6);
        do__2("PATH_NONE_TWO", 0);
        do__2("PATH_EIGHT", 8);
        do__2("PATH_TWENTY_FOUR", 24);
        do__2("PATH_256", 256);
        do__2("PATH_SIX_ALT", 6);
        do__2("PATH_TWENTY_FOUR_ALT", 24);
    }
}
