/*
 * Declares the integer codes a WebException carries as its status, and registers each code under
 * its name with the Enum registry when the class is initialized, so the generic Enum helpers can
 * map between names and values. The constants are plain ints, not instances of this class.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.Enum;

/**
 * Why a web request failed.
 */
public final class WebExceptionStatus extends Enum {
    public static final int Success = 0;
    public static final int NameResolutionFailure = 1;
    public static final int ConnectFailure = 2;
    public static final int ReceiveFailure = 3;
    public static final int SendFailure = 4;
    /**
     * The codes skip 5, 8, 12 and 13, so they are not a dense range: do not index arrays by them
     * or expect every value from 0 to 15 to have a name.
     */
    public static final int RequestCanceled = 6;
    public static final int ProtocolError = 7;
    public static final int TrustFailure = 9;
    public static final int SecureChannelFailure = 10;
    public static final int ServerProtocolViolation = 11;
    public static final int Timeout = 14;
    public static final int ProxyNameResolutionFailure = 15;

    static {
        // Registration runs once, during static initialization; a constant declared above but not
        // passed to addConstant here has no name in the registry.
        Enum.register(new Enum.SimpleEnum(WebExceptionStatus.class, Integer.class) {
            {
                addConstant("Success", Success);
                addConstant("NameResolutionFailure", NameResolutionFailure);
                addConstant("ConnectFailure", ConnectFailure);
                addConstant("ReceiveFailure", ReceiveFailure);
                addConstant("SendFailure", SendFailure);
                addConstant("RequestCanceled", RequestCanceled);
                addConstant("ProtocolError", ProtocolError);
                addConstant("TrustFailure", TrustFailure);
                addConstant("SecureChannelFailure", SecureChannelFailure);
                addConstant("ServerProtocolViolation", ServerProtocolViolation);
                addConstant("Timeout", Timeout);
                addConstant("ProxyNameResolutionFailure", ProxyNameResolutionFailure);
            }
        });
    }
}
