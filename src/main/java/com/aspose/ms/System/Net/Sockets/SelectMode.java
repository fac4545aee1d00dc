/*
 * Integer constants telling Socket.poll what to wait for: readable, writable or failed. The static
 * block registers each constant with Enum under its name.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * What Socket.poll waits for.
 */
public final class SelectMode extends Enum {
    public static final int SelectRead = 0;
    public static final int SelectWrite = 1;
    public static final int SelectError = 2;

    static {
        Enum.register(new Enum.SimpleEnum(SelectMode.class, Integer.class) {
            {
                addConstant("SelectRead", SelectRead);
                addConstant("SelectWrite", SelectWrite);
                addConstant("SelectError", SelectError);
            }
        });
    }
}
