/*
 * Exception type whose single constructor requires a message and hands it to the base exception.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception;

public class IccBlackPointException extends com.aspose.ms.System.Exception {
    public IccBlackPointException(String message) {
        super(message);
    }
}
