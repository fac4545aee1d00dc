/*
 * Integer constants for how an EventWaitHandle resets, registered with the Enum helper so that 0
 * and 1 map to AutoReset and ManualReset.
 */
package com.aspose.ms.System.Threading;

public final class EventResetMode extends com.aspose.ms.System.Enum {
    public static final int AutoReset = 0;
    public static final int ManualReset = 1;

    private EventResetMode() {
    }

    static {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(EventResetMode.class, Integer.class) {
            {
                a("AutoReset", 0L);
                a("ManualReset", 1L);
            }
        });
    }
}
