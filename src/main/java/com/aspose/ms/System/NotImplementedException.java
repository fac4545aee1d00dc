/*
 * Exception for a member that has no implementation; each constructor passes its arguments
 * unchanged to the matching SystemException constructor.
 */
package com.aspose.ms.System;

/**
 * Thrown when a member has no implementation.
 */
public class NotImplementedException extends SystemException {
    public NotImplementedException() {
        super();
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
