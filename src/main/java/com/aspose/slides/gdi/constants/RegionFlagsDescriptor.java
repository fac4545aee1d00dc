package com.aspose.slides.gdi.constants;

/**
 * Name table of RegionFlags: each name and value here matches the constant of the same name in RegionFlags.
 */
final class RegionFlagsDescriptor extends com.aspose.ms.System.Enum.FlaggedEnum {
    RegionFlagsDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("REGION_ZERO", 0);
        do__2("REGION_ONE", 1);
        do__2("REGION_TWO", 2);
        do__2("REGION_THREE", 3);
        do__2("REGION_FOUR", 4);
        do__2("REGION_NONE", -1);
    }
}
