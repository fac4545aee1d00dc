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
     * @throws com.aspose.ms.System.Exception Always thrown with the specified detail message.
     */
    public EmfException(String msg) {
        // The constructor always throws a plain com.aspose.ms.System.Exception, so an EmfException
        // instance never escapes it and catching EmfException never matches.
        super();
        throw new com.aspose.ms.System.Exception(msg);
    }
}
