package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Kinds of Socket: a byte stream (TCP) or datagrams (UDP).
 */
public final class SocketType extends Enum {
    public static final int Stream = 1;
    public static final int Dgram = 2;

    static {
        Enum.register(new Enum.SimpleEnum(SocketType.class, Integer.class) {
            {
                addConstant("Stream", Stream);
                addConstant("Dgram", Dgram);
            }
        });
    }
}
