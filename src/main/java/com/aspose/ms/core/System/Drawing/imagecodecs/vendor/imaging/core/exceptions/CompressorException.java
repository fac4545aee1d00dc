/*
 * Signals a failure inside a compressor and sits under FrameworkException, so a handler for
 * FrameworkException also catches it; the message and optional cause go straight to the base
 * class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class CompressorException extends FrameworkException {
    public CompressorException(String message) {
        super(message);
    }

    public CompressorException(String message, Exception innerException) {
        super(message, innerException);
    }
}
