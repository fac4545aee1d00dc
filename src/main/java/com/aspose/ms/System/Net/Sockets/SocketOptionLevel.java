/*
 * Integer constants naming the level a socket option belongs to; Socket.setNoDelay uses Tcp. IP,
 * Tcp and Udp have the same values as ProtocolType, and the static block registers each name with
 * Enum.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Levels of a socket option.
 */
public final class SocketOptionLevel extends Enum {
    public static final int IP = 0;
    public static final int Tcp = 6;
    public static final int Udp = 17;
    public static final int IPv6 = 41;
    public static final int Socket = 65535;

    static {
        Enum.register(new Enum.SimpleEnum(SocketOptionLevel.class, Integer.class) {
            {
                addConstant("IP", IP);
                addConstant("Tcp", Tcp);
                addConstant("Udp", Udp);
                addConstant("IPv6", IPv6);
                addConstant("Socket", Socket);
            }
        });
    }
}
