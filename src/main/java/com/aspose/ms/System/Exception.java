package com.aspose.ms.System;

/**
 * Root of the .NET-style exceptions. It is unchecked, like every .NET exception, and keeps the
 * inner exception as its cause.
 */
public class Exception extends RuntimeException {
    private int hResult;

    public Exception() {
        super();
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    /** An exception wrapping another, with its message. */
    public Exception(Throwable innerException) {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }

    /**
     * The exception that caused this one, or null.
     */
    public Throwable getInnerException() {
        return getCause();
    }

    /**
     * The message given at construction, or a text naming the exception's class when none was given.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message != null ? message : "Exception of type '" + getClass().getName() + "' was thrown.";
    }

    /** The runtime type of this exception. */
    public Type getType() {
        return com.aspose.ms.lang.Operators.typeOf(getClass());
    }

    protected void setHResult(int value) {
        hResult = value;
    }
}
