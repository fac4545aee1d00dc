package com.aspose.ms.System;

/**
 * Thrown when an element of the wrong type is stored into an array.
 */
public class ArrayTypeMismatchException extends SystemException {
    public ArrayTypeMismatchException() {
        super();
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
