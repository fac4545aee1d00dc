/*
 * Image loading failure. Handlers catching ImageException also receive it, and it can wrap a
 * runtime exception as its cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

/**
 * Exception for image load process
 */
public class ImageLoadException extends ImageException {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
