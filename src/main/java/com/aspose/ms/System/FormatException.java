package com.aspose.ms.System;

/**
 * Thrown when an argument's text has the wrong format.
 */
public class FormatException extends SystemException {
    public FormatException() {
        super();
    }

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
