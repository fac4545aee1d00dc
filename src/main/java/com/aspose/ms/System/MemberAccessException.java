package com.aspose.ms.System;

/**
 * Thrown when a class member cannot be accessed.
 */
public class MemberAccessException extends SystemException {
    public MemberAccessException() {
        super();
    }

    public MemberAccessException(String message) {
        super(message);
    }

    public MemberAccessException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
