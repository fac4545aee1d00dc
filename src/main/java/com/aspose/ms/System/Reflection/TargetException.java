package com.aspose.ms.System.Reflection;

/**
 * Thrown when a reflected member is used on an invalid target, such as a null instance.
 */
public class TargetException extends com.aspose.ms.System.ApplicationException {
    public TargetException() {
        super("Non-static method requires a target.");
    }

    public TargetException(String message) {
        super(message);
    }

    public TargetException(String message, Throwable inner) {
        super(message, inner);
    }
}
