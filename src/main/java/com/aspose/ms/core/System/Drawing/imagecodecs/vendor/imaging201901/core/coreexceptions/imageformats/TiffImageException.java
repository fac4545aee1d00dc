package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.TiffOptionsError;

/**
 * The tiff exception class.
 */
public class TiffImageException extends ImageException {
    /**
     * The options error
     */
    private int optionError;

    /**
     * Initializes a new instance of the {@link TiffImageException} class.
     *
     * @param message The message
     */
    public TiffImageException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the {@link TiffImageException} class.
     *
     * @param message        The message.
     * @param innerException The inner exception.
     */
    public TiffImageException(String message, RuntimeException innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the {@link TiffImageException} class.
     *
     * @param message The message.
     * @param error   The error.
     */
    public TiffImageException(String message, int error) {
        // The option error is kept as a plain int so a caller can branch on it instead of parsing
        // the message.
        super(message);
        this.optionError = error;
    }

    /**
     * The message is the constant name that the enum helper finds for the error value in
     * TiffOptionsError.
     */
    public TiffImageException(int error) {
        super(EnumExtensions.toString(TiffOptionsError.class, error));
        this.optionError = error;
    }

    /**
     * Stays 0 when a constructor without an error value was used.
     */
    public final int getOptionsError() {
        return this.optionError;
    }
}
