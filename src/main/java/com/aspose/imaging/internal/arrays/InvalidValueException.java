package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.ArgumentException;

/**
 * Raised when a value is not one of those a type allows.
 */
public class InvalidValueException extends ArgumentException {
    public InvalidValueException(String message) {
        super(message);
    }
}
