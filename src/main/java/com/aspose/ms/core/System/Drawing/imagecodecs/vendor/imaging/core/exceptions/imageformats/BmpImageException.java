/*
 * Signals an error specific to BMP images; it extends ImageException, so generic image handlers
 * also catch it, and it only forwards its message and cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats;

import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;

public class BmpImageException extends ImageException {
    public BmpImageException(String message) {
        super(message);
    }

    public BmpImageException(String message, Exception innerException) {
        super(message, innerException);
    }
}
