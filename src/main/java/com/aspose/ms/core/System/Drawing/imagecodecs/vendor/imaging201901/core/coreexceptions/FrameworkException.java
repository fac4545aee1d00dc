/*
 * Base for CompressorException, StreamReadException and XmpException. The second constructor
 * accepts any Throwable as its cause, not only runtime exceptions.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

public class FrameworkException extends com.aspose.ms.System.Exception {
    public FrameworkException(String message) {
        super(message);
    }

    public FrameworkException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
