/*
 * Signals an error specific to GIF images; it extends ImageException, so generic image handlers
 * also catch it, and it only forwards its message and cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats;

import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;

public class GifImageException extends ImageException {
    public GifImageException(String message) {
        super(message);
    }

    public GifImageException(String message, Exception innerException) {
        super(message, innerException);
    }
}
