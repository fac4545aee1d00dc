/*
 * Two integer constants for a dithering choice, registered with the Enum helper as a SimpleEnum
 * backed by Integer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Enum;

public final class DitheringMethod extends Enum {
    private DitheringMethod() {
    }

    public static final int ThresholdDithering = 0;
    public static final int FloydSteinbergDithering = 1;

    static {
        // The static initializer registers the constants when the class is first initialized.
        Enum.register(new Enum.SimpleEnum(DitheringMethod.class, Integer.class) {
            {
                addConstant("ThresholdDithering", (long) DitheringMethod.ThresholdDithering);
                addConstant("FloydSteinbergDithering", (long) DitheringMethod.FloydSteinbergDithering);
            }
        });
    }
}
