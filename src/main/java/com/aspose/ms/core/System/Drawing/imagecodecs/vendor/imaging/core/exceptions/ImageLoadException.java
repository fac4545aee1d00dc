/*
 * Signals a failure while loading an image; it is an ImageException and only forwards its message
 * and optional cause to it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class ImageLoadException extends ImageException {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Exception innerException) {
        super(message, innerException);
    }
}
