package com.aspose.ms.System;

/**
 * Thrown when an index lies outside the bounds of an array.
 */
public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException() {
        super();
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
