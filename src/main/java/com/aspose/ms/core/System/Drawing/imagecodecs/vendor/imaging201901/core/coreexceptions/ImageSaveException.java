/*
 * Image saving failure. It is caught by ImageException handlers and can wrap a runtime exception
 * as its cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

public class ImageSaveException extends ImageException {
    public ImageSaveException(String message) {
        super(message);
    }

    public ImageSaveException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
