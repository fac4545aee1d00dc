package com.aspose.ms.System;

/**
 * Thrown on an error in an arithmetic, casting or conversion operation.
 */
public class ArithmeticException extends SystemException {
    public ArithmeticException() {
        super();
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
