package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusPathPointTypeEnum extends Enum {

    public static final int PathPointTypeStart = 0x00;
    public static final int PathPointTypeLine = 0x01;
    /**
     * Bezier is 3, which shares bit 0x01 with Line, so these codes must be compared as whole
     * values, not tested as single bits.
     */
    public static final int PathPointTypeBezier = 0x03;

    private EmfPlusPathPointTypeEnum() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusPathPointTypeEnum.class, Integer.class) {
            {

                addConstant("PathPointTypeStart", 0x00L);
                addConstant("PathPointTypeLine", 0x01L);
                addConstant("PathPointTypeBezier", 0x03L);
            }
        });
    }
}
