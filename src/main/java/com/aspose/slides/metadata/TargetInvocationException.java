/*
 * Signals a failure raised by an invoked target. Constructors without a message fall back to
 * defaultMessage, and those that take a Throwable keep it as the inner cause.
 */
package com.aspose.slides.metadata;

public class TargetInvocationException extends com.aspose.ms.System.SystemException {

	//
	// Public constructors
	//
    private static final String defaultMessage = "Exception has been thrown by the target of an invocation.";
	public TargetInvocationException() {
		super(defaultMessage);
	}

	public TargetInvocationException(String message) {
		super(message);
	}

	public TargetInvocationException(Throwable inner) {
		super(defaultMessage, inner);
	}

	public TargetInvocationException(String message, Throwable inner) {
		super(message, inner);
	}
}
