package com.aspose.ms.System;

/**
 * Thrown when an array with the wrong number of dimensions is passed.
 */
public class RankException extends SystemException {
    public RankException() {
        super();
    }

    public RankException(String message) {
        super(message);
    }

    public RankException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
