package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions;

/**
 * Custom exception class for Emf-related errors.
 * Used for handling exceptional cases that may occur during Emf operations.
 */
public class EmfException extends com.aspose.ms.System.Exception {
    /**
     * Constructs a new EmfException with the specified detail message.
     *
     * @param msg The detail message of the exception.
     */
    public EmfException(String msg) {
        // The detail message is passed to the base com.aspose.ms.System.Exception constructor.
        super(msg);
    }
}
