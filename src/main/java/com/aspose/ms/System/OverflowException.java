package com.aspose.ms.System;

/**
 * Thrown when an arithmetic or conversion result does not fit its type.
 */
public class OverflowException extends ArithmeticException {
    public OverflowException() {
        super();
    }

    public OverflowException(String message) {
        super(message);
    }

    public OverflowException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
