/*
 * Three short bit flags, each a single distinct bit so they can be combined, registered as a
 * flagged enum over Short.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class EmfPlusPathPointFlags extends Enum {

    /**
     * All three bits lie in the upper byte and below 0x8000, so each value stays positive as a
     * short.
     */
    public static final short C = 0x4000;
    public static final short R = 0x1000;
    public static final short P = 0x0800;

    private EmfPlusPathPointFlags() {
    }

    static {
        Enum.register(new FlaggedEnum(EmfPlusPathPointFlags.class, Short.class) {
            {

                addConstant("C", 0x4000L);
                addConstant("R", 0x1000L);
                addConstant("P", 0x0800L);
            }
        });
    }
}
