package com.aspose.ms.System;

/**
 * Base of the exceptions thrown by the runtime itself.
 */
public class SystemException extends Exception {
    public SystemException() {
        super();
    }

    public SystemException(String message) {
        super(message);
    }

    public SystemException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
