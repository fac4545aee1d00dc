package com.aspose.ms.System;

/**
 * Thrown when a null reference is passed to a member that does not accept it. The one-string
 * constructor takes the parameter's name, as in .NET.
 */
public class ArgumentNullException extends ArgumentException {
    private static final String DEFAULT_MESSAGE = "Value cannot be null.";

    public ArgumentNullException() {
        super(DEFAULT_MESSAGE);
    }

    public ArgumentNullException(String paramName) {
        super(DEFAULT_MESSAGE, paramName);
    }

    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
