package com.aspose.ms.System;

/**
 * Thrown when an operation is not valid in the object's current state.
 */
public class UnsupportedOperationError extends InvalidOperationException {
    public UnsupportedOperationError() {
        super();
    }

    public UnsupportedOperationError(String message) {
        super(message);
    }

    public UnsupportedOperationError(String message, Throwable innerException) {
        super(message, innerException);
    }
}
