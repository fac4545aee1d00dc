/*
 * Base for framework-level failures, built on the library's Exception type; every constructor
 * forwards its message and optional cause to the base class unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions;

import com.aspose.ms.System.Exception;

public class FrameworkException extends Exception {
    public FrameworkException(String message) {
        super(message);
    }

    public FrameworkException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     * Takes any Java Throwable as the cause, so standard Java exceptions can be wrapped as well as
     * the library's own Exception type.
     */
    public FrameworkException(String message, java.lang.Throwable innerException) {
        super(message, innerException);
    }
}
