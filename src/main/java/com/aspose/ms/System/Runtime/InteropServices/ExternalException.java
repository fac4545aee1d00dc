/*
 * Exception that carries an int error code. The constructors that take only a message, with or
 * without a cause, record E_FAIL. The constructor that takes a message and a code stores the
 * caller's code instead.
 */
package com.aspose.ms.System.Runtime.InteropServices;

import com.aspose.ms.System.SystemException;

/**
 * Base of the exceptions that come from outside the runtime; carries an error code.
 */
public class ExternalException extends SystemException {
    /**
     * As an int literal, 0x80004005 has its top bit set, so the field holds a negative value and
     * getErrorCode returns it that way.
     */
    private static final int E_FAIL = 0x80004005;

    private final int errorCode;

    public ExternalException() {
        // Delegates to the message constructor, so the error code is E_FAIL here too.
        this("External component has thrown an exception.");
    }

    public ExternalException(String message) {
        super(message);
        errorCode = E_FAIL;
    }

    public ExternalException(String message, Throwable innerException) {
        super(message, innerException);
        errorCode = E_FAIL;
    }

    public ExternalException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
