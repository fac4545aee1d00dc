/*
 * A MemberAccessException for fields; each constructor passes its arguments unchanged to
 * MemberAccessException.
 */
package com.aspose.ms.System;

/**
 * Thrown when a field cannot be accessed.
 */
public class FieldAccessException extends MemberAccessException {
    public FieldAccessException() {
        super();
    }

    public FieldAccessException(String message) {
        super(message);
    }

    public FieldAccessException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
