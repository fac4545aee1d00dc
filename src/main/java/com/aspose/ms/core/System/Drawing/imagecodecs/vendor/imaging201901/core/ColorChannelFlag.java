/*
 * Names the index of each CMYK channel, C=0 through K=3. ColorChannelLast=4 is one past the last
 * channel and so equals the channel count, which makes it usable as a loop bound or array size.
 * The static block registers every name with its value through Enum.register, and the private
 * constructor prevents instances.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Enum;

public final class ColorChannelFlag extends Enum {
    public static final int ColorChannelC = 0;
    public static final int ColorChannelM = 1;
    public static final int ColorChannelY = 2;
    public static final int ColorChannelK = 3;
    public static final int ColorChannelLast = 4;

    // Register constants
    static {
        Enum.register(new SimpleEnum(ColorChannelFlag.class, Integer.class) {
            {
                addConstant("ColorChannelC", ColorChannelC);
                addConstant("ColorChannelM", ColorChannelM);
                addConstant("ColorChannelY", ColorChannelY);
                addConstant("ColorChannelK", ColorChannelK);
                addConstant("ColorChannelLast", ColorChannelLast);
            }
        });
    }

    private ColorChannelFlag() {
    }
}
