package com.aspose.ms.System;

/**
 * Thrown when an array has more dimensions than are supported.
 */
public class TooManyDimensionsException extends RankException {
    public TooManyDimensionsException() {
        super();
    }

    public TooManyDimensionsException(String message) {
        super(message);
    }

    public TooManyDimensionsException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
