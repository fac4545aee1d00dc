package com.aspose.ms.System;

/**
 * Thrown on an attempt to read or write memory that may not be accessed.
 */
public class AccessViolationException extends SystemException {
    public AccessViolationException() {
        super();
    }

    public AccessViolationException(String message) {
        super(message);
    }

    public AccessViolationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
