/*
 * Int codes 0 through 4 for pen alignment, kept as constants and registered with the Enum base
 * under the same names.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusPenAlignment extends Enum {

    /**
     * These are exclusive choices, not bit flags: Outset 3 equals Inset | Left, so values must be
     * compared whole; a zeroed value reads as center.
     */
    public static final int PenAlignmentCenter = 0x0000;
    public static final int PenAlignmentInset = 0x0001;
    public static final int PenAlignmentLeft = 0x0002;
    public static final int PenAlignmentOutset = 0x0003;
    public static final int PenAlignmentRight = 0x0004;

    private EmfPlusPenAlignment() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusPenAlignment.class, Integer.class) {
            {

                addConstant("PenAlignmentCenter", 0x0000L);
                addConstant("PenAlignmentInset", 0x0001L);
                addConstant("PenAlignmentLeft", 0x0002L);
                addConstant("PenAlignmentOutset", 0x0003L);
                addConstant("PenAlignmentRight", 0x0004L);
            }
        });
    }
}
