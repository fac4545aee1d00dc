package com.aspose.ms.System.Reflection;

/**
 * Wraps the failure of a reflected call; the original exception is the cause.
 */
public class TargetInvocationException extends com.aspose.ms.System.ApplicationException {
    public TargetInvocationException(Throwable inner) {
        super("Exception has been thrown by the target of an invocation.", inner);
    }

    public TargetInvocationException(String message, Throwable inner) {
        super(message, inner);
    }
}
