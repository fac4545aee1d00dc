package com.aspose.ms.System;

/**
 * Thrown when a member does not support the requested operation.
 */
public class NotSupportedException extends SystemException {
    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
