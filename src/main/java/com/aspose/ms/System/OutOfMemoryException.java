package com.aspose.ms.System;

/**
 * Thrown when there is not enough memory to go on.
 */
public class OutOfMemoryException extends SystemException {
    public OutOfMemoryException() {
        super();
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
