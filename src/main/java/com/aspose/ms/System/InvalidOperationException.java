package com.aspose.ms.System;

/**
 * Thrown when a call is not valid for the object's current state.
 */
public class InvalidOperationException extends SystemException {
    public InvalidOperationException() {
        super();
    }

    public InvalidOperationException(String message) {
        super(message);
    }

    public InvalidOperationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
