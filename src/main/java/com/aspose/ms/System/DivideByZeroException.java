package com.aspose.ms.System;

/**
 * Thrown on an integer or decimal division by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    public DivideByZeroException() {
        super();
    }

    public DivideByZeroException(String message) {
        super(message);
    }

    public DivideByZeroException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
