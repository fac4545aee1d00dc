package com.aspose.ms.System.Net;

import com.aspose.ms.System.InvalidOperationException;

/**
 * A request that breaks the protocol, such as a body on a GET.
 */
public class ProtocolViolationException extends InvalidOperationException {

    public ProtocolViolationException(String message) {
        super(message);
    }
}
