package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats;

import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;

/**
 * The exception that is thrown when image decoding error occurs.
 */
public class Jpeg2000Exception extends ImageException {
    /**
     * Initializes a new instance of the {@link Jpeg2000Exception} class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public Jpeg2000Exception(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the {@link Jpeg2000Exception} class.
     *
     * @param message      The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception, or null if no inner exception
     *                     is specified.
     */
    public Jpeg2000Exception(String message, Exception innerException) {
        super(message, innerException);
    }
}
