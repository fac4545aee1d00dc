package com.aspose.ms.System;

/**
 * Thrown when an argument lies outside the range of values the member accepts. The one-string
 * constructor takes the parameter's name, as in .NET; the offending value, when given, is added
 * to the message.
 */
public class ArgumentOutOfRangeException extends ArgumentException {
    private static final String DEFAULT_MESSAGE = "Specified argument was out of the range of valid values.";

    private final Object actualValue;

    public ArgumentOutOfRangeException() {
        super(DEFAULT_MESSAGE);
        actualValue = null;
    }

    public ArgumentOutOfRangeException(String paramName) {
        super(DEFAULT_MESSAGE, paramName);
        actualValue = null;
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
        actualValue = null;
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
        actualValue = null;
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (actualValue == null) {
            return message;
        }
        return message + System.lineSeparator() + "Actual value was " + actualValue + ".";
    }
}
