/*
 * Reports XMP structure errors. The no-argument constructor uses a fixed default message, and the
 * others take a message and an optional runtime cause.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

public class XmpException extends FrameworkException {
    static final String DefaultMessage = "Invalid XMP structure";

    public XmpException() {
        super(DefaultMessage);
    }

    public XmpException(String message) {
        super(message);
    }

    public XmpException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
