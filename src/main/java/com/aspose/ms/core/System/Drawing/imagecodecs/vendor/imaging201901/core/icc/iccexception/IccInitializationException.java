/*
 * Exception type whose single constructor requires a message and hands it to the base exception.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception;

public class IccInitializationException extends com.aspose.ms.System.Exception {
    public IccInitializationException(String msg) {
        super(msg);
    }
}
