/*
 * Defines the bit flags for the ICC header's attribute field. Each constant has its own bit, so
 * values combine with OR and are tested with AND. The static block registers them as a flagged
 * enum, which lets EnumExtensions.toString name a combined value, as IccHeader.toString does.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
final class AttributesBitMask extends com.aspose.ms.System.Enum {
    public static final long Transparency = Long.valueOf(0x0000000000000001);
    public static final long Matte = Long.valueOf(0x0000000000000002);
    public static final long MediaNegative = Long.valueOf(0x0000000000000004);
    public static final long MediaBlackAndWhite = Long.valueOf(0x0000000000000008);

    static {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(AttributesBitMask.class, Long.class) {
            {
                addConstant("Transparency", AttributesBitMask.Transparency);
                addConstant("Matte", AttributesBitMask.Matte);
                addConstant("MediaNegative", AttributesBitMask.MediaNegative);
                addConstant("MediaBlackAndWhite", AttributesBitMask.MediaBlackAndWhite);
            }
        });
    }

    private AttributesBitMask() {
    }
}
