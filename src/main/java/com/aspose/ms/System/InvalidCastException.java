package com.aspose.ms.System;

/**
 * Thrown on a cast or conversion that is not valid.
 */
public class InvalidCastException extends SystemException {
    public InvalidCastException() {
        super();
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
