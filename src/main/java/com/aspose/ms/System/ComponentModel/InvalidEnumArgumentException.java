package com.aspose.ms.System.ComponentModel;

import com.aspose.ms.System.ArgumentException;

/**
 * Thrown when an argument is not a value of the enum it should belong to.
 */
public class InvalidEnumArgumentException extends ArgumentException {
    public InvalidEnumArgumentException() {
        super("The value of argument is invalid for Enum type.");
    }

    public InvalidEnumArgumentException(String message) {
        super(message);
    }

    public InvalidEnumArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
