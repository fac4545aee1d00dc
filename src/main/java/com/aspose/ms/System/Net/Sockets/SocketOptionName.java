/*
 * Integer constants naming the socket options that Socket.setSocketOption passes to the handle,
 * each registered with Enum under its name in the static block.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Names of the socket options that the socket handles support.
 */
public final class SocketOptionName extends Enum {
    /**
     * -129 is the bitwise complement of Linger: ~128 = -129.
     */
    public static final int DontLinger = -129;
    public static final int NoDelay = 1;
    public static final int ReuseAddress = 4;
    public static final int KeepAlive = 8;
    /**
     * Socket.setSocketOption documents that this option takes a LingerOption instead of an
     * Integer.
     */
    public static final int Linger = 128;
    public static final int OutOfBandInline = 256;
    public static final int SendBuffer = 4097;
    public static final int ReceiveBuffer = 4098;
    public static final int ReceiveTimeout = 4102;

    static {
        Enum.register(new Enum.SimpleEnum(SocketOptionName.class, Integer.class) {
            {
                addConstant("DontLinger", DontLinger);
                addConstant("NoDelay", NoDelay);
                addConstant("ReuseAddress", ReuseAddress);
                addConstant("KeepAlive", KeepAlive);
                addConstant("Linger", Linger);
                addConstant("OutOfBandInline", OutOfBandInline);
                addConstant("SendBuffer", SendBuffer);
                addConstant("ReceiveBuffer", ReceiveBuffer);
                addConstant("ReceiveTimeout", ReceiveTimeout);
            }
        });
    }
}
