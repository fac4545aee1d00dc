/*
 * Root of the image error types that sit beside it (create, load, save and the per-format ones),
 * extending the library's Exception and forwarding its message and cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class ImageException extends Exception {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     * Overload for causes that are plain Java Throwables rather than the library's Exception type.
     */
    public ImageException(String message, java.lang.Throwable innerException) {
        super(message, innerException);
    }
}
