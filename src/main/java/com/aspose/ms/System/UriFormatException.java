/*
 * Exception type for malformed URI text; it extends FormatException and hands each constructor's
 * arguments straight to it.
 */
package com.aspose.ms.System;

/**
 * Thrown when a URI is not valid.
 */
public class UriFormatException extends FormatException {
    public UriFormatException() {
        super();
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
