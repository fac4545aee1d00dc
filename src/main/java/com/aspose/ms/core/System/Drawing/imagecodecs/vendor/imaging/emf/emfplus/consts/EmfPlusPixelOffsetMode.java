/*
 * Byte codes 0 through 4 for pixel offset mode, kept as constants and registered with the Enum
 * base over Byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusPixelOffsetMode extends Enum {

    /**
     * Default is 0, so a zeroed byte reads as the default mode; the codes are exclusive choices
     * compared as whole values.
     */
    public static final byte PixelOffsetModeDefault = 0x00;
    public static final byte PixelOffsetModeHighSpeed = 0x01;
    public static final byte PixelOffsetModeHighQuality = 0x02;
    public static final byte PixelOffsetModeNone = 0x03;
    public static final byte PixelOffsetModeHalf = 0x04;

    private EmfPlusPixelOffsetMode() {
    }

    static {
        // Byte.class matches the byte fields; each registered long must fit in a byte and equal
        // its field.
        Enum.register(new SimpleEnum(EmfPlusPixelOffsetMode.class, Byte.class) {
            {

                addConstant("PixelOffsetModeDefault", 0x00L);
                addConstant("PixelOffsetModeHighSpeed", 0x01L);
                addConstant("PixelOffsetModeHighQuality", 0x02L);
                addConstant("PixelOffsetModeNone", 0x03L);
                addConstant("PixelOffsetModeHalf", 0x04L);
            }
        });
    }
}
