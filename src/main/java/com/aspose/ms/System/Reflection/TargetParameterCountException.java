package com.aspose.ms.System.Reflection;

/**
 * Thrown when an invoke gets a number of arguments other than the member's parameter count.
 */
public class TargetParameterCountException extends com.aspose.ms.System.ApplicationException {
    public TargetParameterCountException() {
        super("Number of parameter does not match expected count.");
    }

    public TargetParameterCountException(String message) {
        super(message);
    }

    public TargetParameterCountException(String message, Throwable inner) {
        super(message, inner);
    }
}
