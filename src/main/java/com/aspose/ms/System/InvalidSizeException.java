package com.aspose.ms.System;

/**
 * Thrown when a size argument does not fit the object it applies to.
 */
public class InvalidSizeException extends ArgumentException {
    public InvalidSizeException() {
        super("Parameter is not valid.");
    }

    public InvalidSizeException(String message) {
        super(message);
    }
}
