/*
 * Supplies the name-to-value table for bm's constants to the flagged-enum base. Each name is
 * registered with the same number as the matching bm field, as a long.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

final class bn extends com.aspose.ms.System.Enum.FlaggedEnum
{
    bn(Class ownerType, Class valueType)
    {
        super(ownerType, valueType);
        do__2("None", 0L);
        do__2("In", 1L);
        do__2("Out", 2L);
        do__2("Lcid", 4L);
        do__2("Retval", 8L);
        do__2("Optional", 16L);
        do__2("ReservedMask", 61440L);
        do__2("HasDefault", 4096L);
        do__2("HasFieldMarshal", 8192L);
        do__2("Reserved3", 16384L);
        do__2("Reserved4", 32768L);
    }
}
