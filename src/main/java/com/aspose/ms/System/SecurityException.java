/*
 * Signals a failed security check, passing an optional message and inner exception on to
 * SystemException.
 */
package com.aspose.ms.System;

/**
 * Thrown when a security check fails.
 */
public class SecurityException extends SystemException {
    public SecurityException() {
        super();
    }

    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
