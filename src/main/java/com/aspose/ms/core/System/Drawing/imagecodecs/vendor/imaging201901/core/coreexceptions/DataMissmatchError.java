/*
 * Mismatch error carrying only a message, derived directly from the platform Exception type rather
 * than FrameworkException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

/**
 * Data missmatch exception
 */
public class DataMissmatchError extends com.aspose.ms.System.Exception {
    public DataMissmatchError(String message) {
        super(message);
    }
}
