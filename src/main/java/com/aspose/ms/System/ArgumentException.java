/*
 * Argument-validation exception that can carry the offending parameter's name and appends it to
 * the message.
 */
package com.aspose.ms.System;

/**
 * Thrown when an argument is not valid. The parameter's name, when given, is added to the
 * message.
 */
public class ArgumentException extends SystemException {
    private final String paramName;

    public ArgumentException() {
        // With no arguments, a fixed default message is used.
        this("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
        this.paramName = null;
    }

    public ArgumentException(String message, Throwable innerException) {
        super(message, innerException);
        this.paramName = null;
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null or empty name leaves the message unchanged; message "Bad" with name "x" gives
        // "Bad", a line separator, then "Parameter name: x".
        if (paramName == null || paramName.length() == 0) {
            return message;
        }
        return message + System.lineSeparator() + "Parameter name: " + paramName;
    }
}
