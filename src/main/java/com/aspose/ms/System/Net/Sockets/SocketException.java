/*
 * An exception that carries a Windows socket error number. messageOf picks the message from the
 * number when the exception is built, and getErrorCode returns the number unchanged.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.SystemException;

/**
 * A socket error, carrying its Windows socket error number.
 */
public class SocketException extends SystemException {

    private final int errorCode;

    public SocketException(int errorCode) {
        // The message has to come from a static helper because super must run before any field is
        // set.
        super(messageOf(errorCode));
        this.errorCode = errorCode;
    }

    /// The Windows socket error number, e.g. 10061 for a refused connection.
    public int getErrorCode() {
        return errorCode;
    }

    private static String messageOf(int code) {
        switch (code) {
            // Code 0 has a text even though Socket.throwIfError never throws for it.
            case 0: return "The operation completed successfully";
            case 995: return "The I/O operation has been aborted";
            case 10004: return "Interrupted function call";
            case 10013: return "Access denied";
            case 10022: return "Invalid arguments";
            case 10035: return "Operation on non-blocking socket would block";
            case 10036: return "Operation now in progress";
            case 10037: return "Operation already in progress";
            case 10039: return "Destination address required";
            case 10041: return "Protocol wrong type for socket";
            case 10042: return "Bad protocol option";
            case 10044: return "Socket type not supported";
            case 10048: return "Address already in use";
            case 10049: return "Cannot assign requested address";
            case 10054: return "Connection reset by peer";
            case 10056: return "Socket is already connected";
            case 10057: return "Socket is not connected";
            case 10058: return "Cannot send after socket shutdown";
            case 10060: return "Connection timed out";
            case 10061: return "Connection refused";
            case 11001: return "No such host is known";
            // Codes without their own text get a generic message with the number; for example,
            // 10050 gives "Socket error 10050".
            default: return "Socket error " + code;
        }
    }
}
