package com.aspose.ms.System.Reflection;

/**
 * Thrown when a member lookup finds more than one member that fits the name and binding flags.
 */
public class AmbiguousMatchException extends com.aspose.ms.System.SystemException {
    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }

    public AmbiguousMatchException(String message, Throwable inner) {
        super(message, inner);
    }
}
