/*
 * Defines the two single-bit flags of the ICC header's flag field. They are registered as a
 * flagged enum so a combined value such as 3, with both bits set, can be named in
 * IccHeader.toString.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
final class FlagsBitMask extends com.aspose.ms.System.Enum
{
    public static final long EmbeddedProfile = Long.valueOf(0x00000001);
    public static final long UseWithEmbeddedDataOnly = Long.valueOf(0x00000002);

    static
    {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(FlagsBitMask.class, Long.class) {
            {
                addConstant("EmbeddedProfile", FlagsBitMask.EmbeddedProfile);
                addConstant("UseWithEmbeddedDataOnly", FlagsBitMask.UseWithEmbeddedDataOnly);
            }
        });
    }

    private FlagsBitMask()
    {
    }
}
