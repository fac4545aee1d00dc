/*
 * Integer constants for socket protocols (IP 0, Tcp 6, Udp 17), which the static block registers
 * with Enum under their names.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Protocols of a Socket (IANA numbers).
 */
public final class ProtocolType extends Enum {
    public static final int IP = 0;
    public static final int Tcp = 6;
    public static final int Udp = 17;

    static {
        Enum.register(new Enum.SimpleEnum(ProtocolType.class, Integer.class) {
            {
                addConstant("IP", IP);
                addConstant("Tcp", Tcp);
                addConstant("Udp", Udp);
            }
        });
    }
}
