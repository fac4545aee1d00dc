package com.aspose.ms.System;

/**
 * Base of the exceptions thrown by application code.
 */
public class ApplicationException extends Exception {
    public ApplicationException() {
        super();
    }

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
