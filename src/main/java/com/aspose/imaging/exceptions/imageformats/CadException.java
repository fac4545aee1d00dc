package com.aspose.imaging.exceptions.imageformats;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;

/**
 * Raised when CAD (DWG) data cannot be read.
 */
public class CadException extends ImageException {
    public CadException(String message) {
        super(message);
    }
}
