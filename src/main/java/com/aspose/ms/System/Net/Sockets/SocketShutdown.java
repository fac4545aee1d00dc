/*
 * Integer constants for the direction that Socket.shutdown passes to the handle: Receive 0, Send
 * 1, Both 2. The static block registers each with Enum under its name.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Which direction Socket.shutdown closes.
 */
public final class SocketShutdown extends Enum {
    public static final int Receive = 0;
    public static final int Send = 1;
    public static final int Both = 2;

    static {
        Enum.register(new Enum.SimpleEnum(SocketShutdown.class, Integer.class) {
            {
                addConstant("Receive", Receive);
                addConstant("Send", Send);
                addConstant("Both", Both);
            }
        });
    }
}
