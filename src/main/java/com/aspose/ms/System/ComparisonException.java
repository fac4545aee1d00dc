/*
 * An InvalidOperationException raised when two elements cannot be compared, with optional message
 * and inner cause.
 */
package com.aspose.ms.System;

/**
 * Thrown when two elements cannot be compared.
 */
public class ComparisonException extends InvalidOperationException {
    public ComparisonException() {
        super();
    }

    public ComparisonException(String message) {
        super(message);
    }

    public ComparisonException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
