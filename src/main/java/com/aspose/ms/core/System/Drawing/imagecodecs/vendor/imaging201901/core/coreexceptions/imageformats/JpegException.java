/*
 * Defines the JPEG error type, a subclass of ImageException that adds no state of its own and only
 * forwards a message, and optionally an inner runtime exception, to the base constructors.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;

public class JpegException extends ImageException {

    /**
     * Initializes a new instance of the {@link JpegException} class.
     */
    public JpegException(String message) {
        super(message);
    }

    public JpegException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
