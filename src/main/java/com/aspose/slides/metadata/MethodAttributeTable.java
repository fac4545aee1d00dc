/*
 * Supplies the name-to-value table that MethodAttributes registers, pairing each method attribute
 * name with the same number as the matching MethodAttributes constant. Several names share a
 * value: PrivateScope and ReuseSlot are both 0, and VtableLayoutMask and NewSlot are both 256.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

final class MethodAttributeTable extends Enum.FlaggedEnum
{
    MethodAttributeTable(Class declaringType, Class integerType)
    {
        super(declaringType, integerType);

        // Values 0 to 7 are access levels held together in the low three bits and read through
        // MemberAccessMask, not as separate flags.
        this.addValue("MemberAccessMask", 7L);
        this.addValue("PrivateScope", 0L);
        this.addValue("Private", 1L);
        this.addValue("FamANDAssem", 2L);
        this.addValue("Assembly", 3L);
        this.addValue("Family", 4L);
        this.addValue("FamORAssem", 5L);
        this.addValue("Public", 6L);
        this.addValue("Static", 16L);
        this.addValue("Final", 32L);
        this.addValue("Virtual", 64L);
        this.addValue("HideBySig", 128L);
        this.addValue("VtableLayoutMask", 256L);
        this.addValue("CheckAccessOnOverride", 512L);
        this.addValue("ReuseSlot", 0L);
        this.addValue("NewSlot", 256L);
        this.addValue("Abstract", 1024L);
        this.addValue("SpecialName", 2048L);
        this.addValue("PinvokeImpl", 8192L);
        this.addValue("UnmanagedExport", 8L);
        this.addValue("RTSpecialName", 4096L);
        this.addValue("ReservedMask", 53248L);
        this.addValue("HasSecurity", 16384L);
        this.addValue("RequireSecObject", 32768L);
    }
}
