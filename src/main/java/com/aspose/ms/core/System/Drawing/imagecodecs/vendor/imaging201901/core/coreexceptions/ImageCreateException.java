/*
 * Image creation failure. Handlers catching ImageException also receive it, and it can wrap a
 * runtime exception as its cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

/**
 * Exception for image create process
 */
public class ImageCreateException extends ImageException {
    public ImageCreateException(String s) {
        super(s);
    }

    public ImageCreateException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
