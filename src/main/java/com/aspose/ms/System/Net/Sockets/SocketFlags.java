/*
 * Flags for send and receive. Each is a distinct power of two, so they can be combined with OR;
 * for example, Peek | DontRoute is 6. The static block registers each flag with Enum.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.Enum;

/**
 * Flags of a send or receive.
 */
public final class SocketFlags extends Enum {
    public static final int None = 0;
    public static final int OutOfBand = 1;
    public static final int Peek = 2;
    public static final int DontRoute = 4;

    static {
        Enum.register(new Enum.SimpleEnum(SocketFlags.class, Integer.class) {
            {
                addConstant("None", None);
                addConstant("OutOfBand", OutOfBand);
                addConstant("Peek", Peek);
                addConstant("DontRoute", DontRoute);
            }
        });
    }
}
