package com.aspose.ms.System;

/**
 * Thrown when a type cannot be found or loaded.
 */
public class TypeLoadException extends SystemException {
    public TypeLoadException() {
        super();
    }

    public TypeLoadException(String message) {
        super(message);
    }

    public TypeLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
