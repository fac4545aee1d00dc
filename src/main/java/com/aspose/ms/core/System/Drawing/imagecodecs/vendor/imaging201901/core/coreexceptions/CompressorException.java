/*
 * Signals compression failures. As a FrameworkException subclass, it is caught by handlers of that
 * type and can wrap a runtime cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

/**
 * Exceptions for compress module.
 */
public class CompressorException extends FrameworkException {
    public CompressorException(String message) {
        super(message);
    }

    public CompressorException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
