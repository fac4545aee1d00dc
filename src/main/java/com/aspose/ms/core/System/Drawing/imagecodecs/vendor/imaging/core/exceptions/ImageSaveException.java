/*
 * Signals a failure while saving an image; it is an ImageException and only forwards its message
 * and optional cause to it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class ImageSaveException extends ImageException {
    public ImageSaveException(String message) {
        super(message);
    }

    public ImageSaveException(String message, Exception innerException) {
        super(message, innerException);
    }
}
