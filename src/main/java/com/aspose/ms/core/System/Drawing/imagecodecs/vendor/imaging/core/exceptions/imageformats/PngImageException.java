/*
 * Signals a PNG image error; it extends the base Exception directly rather than ImageException, so
 * a handler catching ImageException will not receive it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats;

import com.aspose.ms.System.Exception;

public class PngImageException extends Exception {
    public PngImageException(String message) {
        super(message);
    }

    public PngImageException(String message, Exception innerException) {
        super(message, innerException);
    }
}
