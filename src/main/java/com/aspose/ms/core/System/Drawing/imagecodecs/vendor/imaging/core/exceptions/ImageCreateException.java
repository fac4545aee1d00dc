/*
 * Signals that an image could not be created; it extends ImageException, so general image-error
 * handlers catch it, and it only forwards its message and cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class ImageCreateException extends ImageException {
    public ImageCreateException(String message) {
        super(message);
    }

    public ImageCreateException(String message, Exception innerException) {
        super(message, innerException);
    }
}
