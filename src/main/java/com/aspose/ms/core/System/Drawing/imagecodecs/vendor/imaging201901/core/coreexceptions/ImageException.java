/*
 * Common base for the image create, load and save exceptions, built from a message and an optional
 * runtime exception cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

public class ImageException extends com.aspose.ms.System.Exception {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
