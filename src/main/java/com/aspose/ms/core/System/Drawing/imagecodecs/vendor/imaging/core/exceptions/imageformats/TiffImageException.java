/*
 * Signals a TIFF image error and can carry a TiffOptionsError code that callers read through
 * getOptionsError. The code is set only by the constructors that take an int error.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.TiffOptionsError;

public class TiffImageException extends ImageException {
    /**
     * Holds a TiffOptionsError value; it stays 0 for the two constructors that take only a message
     * or a message and a cause.
     */
    private int optionError;

    public TiffImageException(String message) {
        super(message);
    }

    public TiffImageException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     * Keeps the caller's message and records the options error code alongside it.
     */
    public TiffImageException(String message, int error) {
        super(message);
        optionError = error;
    }

    /**
     * Builds the message from the TiffOptionsError constant that matches the code, via
     * EnumExtensions.toString, and also keeps the raw code.
     */
    public TiffImageException(int error) {
        super(EnumExtensions.toString(TiffOptionsError.class, error));
        optionError = error;
    }

    public int getOptionsError() {
        return optionError;
    }
}
