/*
 * Bit flags 0x01, 0x02 and 0x08 that mark a path point, each a distinct bit; registering through
 * FlaggedEnum allows combinations.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class EmfPlusPathPointTypeFlags extends Enum {

    public static final int PathPointTypeDashMode = 0x01;
    public static final int PathPointTypePathMarker = 0x02;
    /**
     * Bit 0x04 is unused here; dash mode plus close subpath gives 0x01 | 0x08 = 0x09, and 0x09 &
     * PathPointTypePathMarker is 0.
     */
    public static final int PathPointTypeCloseSubpath = 0x08;

    private EmfPlusPathPointTypeFlags() {
    }

    static {
        Enum.register(new FlaggedEnum(EmfPlusPathPointTypeFlags.class, Integer.class) {
            {

                addConstant("PathPointTypeDashMode", 0x01L);
                addConstant("PathPointTypePathMarker", 0x02L);
                addConstant("PathPointTypeCloseSubpath", 0x08L);
            }
        });
    }
}
