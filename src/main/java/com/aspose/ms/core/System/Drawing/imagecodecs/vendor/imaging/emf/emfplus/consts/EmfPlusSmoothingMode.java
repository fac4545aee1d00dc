/*
 * Byte codes 0 through 5 for smoothing mode, kept as constants and registered with the Enum base
 * over Byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusSmoothingMode extends Enum {

    /**
     * Default is 0, so a zeroed byte reads as the default mode.
     */
    public static final byte SmoothingModeDefault = 0x00;
    public static final byte SmoothingModeHighSpeed = 0x01;
    public static final byte SmoothingModeHighQuality = 0x02;
    public static final byte SmoothingModeNone = 0x03;
    /**
     * The two anti-alias codes, 4 and 5, are exclusive choices: 5 equals 4 | HighSpeed, so values
     * must be compared whole.
     */
    public static final byte SmoothingModeAntiAlias8x4 = 0x04;
    public static final byte SmoothingModeAntiAlias8x8 = 0x05;

    private EmfPlusSmoothingMode() {
    }

    static {
        // Byte.class matches the byte fields; each registered long must equal its field.
        Enum.register(new SimpleEnum(EmfPlusSmoothingMode.class, Byte.class) {
            {

                addConstant("SmoothingModeDefault", 0x00L);
                addConstant("SmoothingModeHighSpeed", 0x01L);
                addConstant("SmoothingModeHighQuality", 0x02L);
                addConstant("SmoothingModeNone", 0x03L);
                addConstant("SmoothingModeAntiAlias8x4", 0x04L);
                addConstant("SmoothingModeAntiAlias8x8", 0x05L);
            }
        });
    }
}
