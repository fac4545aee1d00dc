/*
 * Integer constants naming which flow an AsyncFlowControl restores, registered with the Enum
 * helper so that 0, 1 and 2 map to None, Execution and Security.
 */
package com.aspose.ms.System.Threading;

public final class AsyncFlowControlType extends com.aspose.ms.System.Enum {
    public static final int None = 0;
    public static final int Execution = 1;
    public static final int Security = 2;

    private AsyncFlowControlType() {
    }

    static {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AsyncFlowControlType.class, Integer.class) {
            {
                a("None", 0L);
                a("Execution", 1L);
                a("Security", 2L);
            }
        });
    }
}
