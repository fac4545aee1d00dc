package com.aspose.ms.System;

/**
 * Thrown on a use of a null object reference.
 */
public class NullReferenceException extends SystemException {
    public NullReferenceException() {
        super();
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
