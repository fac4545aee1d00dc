/*
 * Defines the socket address family numbers and registers their names with Enum.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Address families of a Socket (WinSock numbers).
 */
public final class AddressFamily extends Enum {
    public static final int Unspecified = 0;
    public static final int InterNetwork = 2;
    public static final int InterNetworkV6 = 23;

    static {
        // Registering in a static block makes the names known once the class loads; for example,
        // 23 maps to InterNetworkV6.
        Enum.register(new Enum.SimpleEnum(AddressFamily.class, Integer.class) {
            {
                addConstant("Unspecified", Unspecified);
                addConstant("InterNetwork", InterNetwork);
                addConstant("InterNetworkV6", InterNetworkV6);
            }
        });
    }
}
