/*
 * Signals a codec failure; each constructor passes its arguments unchanged to SystemException.
 */
package com.aspose.ms.System;

/**
 * Thrown when an image codec fails.
 */
public class CodecException extends SystemException {
    public CodecException() {
        super();
    }

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
