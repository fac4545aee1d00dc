package com.aspose.imaging.exceptions.imageformats;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;

/**
 * Raised when PSD data cannot be read or written.
 */
public class PsdImageException extends ImageException {
    public PsdImageException(String message) {
        super(message);
    }
}
