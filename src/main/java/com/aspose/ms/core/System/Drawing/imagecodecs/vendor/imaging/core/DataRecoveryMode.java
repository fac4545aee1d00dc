/*
 * Integer constants for a data recovery level, registered with the Enum helper as a SimpleEnum
 * backed by Integer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Enum;

public final class DataRecoveryMode extends Enum {
    private DataRecoveryMode() {
    }

    public static final int None = 0;
    public static final int ConsistentRecover = 1;
    public static final int MaximalRecover = 2;

    static {
        // addConstant is passed long values, so each int constant is cast; the registered names
        // match the field names.
        Enum.register(new Enum.SimpleEnum(DataRecoveryMode.class, Integer.class) {
            {
                addConstant("None", (long) DataRecoveryMode.None);
                addConstant("ConsistentRecover", (long) DataRecoveryMode.ConsistentRecover);
                addConstant("MaximalRecover", (long) DataRecoveryMode.MaximalRecover);
            }
        });
    }
}
