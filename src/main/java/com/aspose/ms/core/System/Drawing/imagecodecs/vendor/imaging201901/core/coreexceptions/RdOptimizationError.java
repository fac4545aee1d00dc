/*
 * Rate distortion error carrying only a message, derived directly from the platform Exception type
 * rather than FrameworkException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions;

/**
 * Rate distortion optimization exception
 */
public class RdOptimizationError extends com.aspose.ms.System.Exception {
    public RdOptimizationError(String message) {
        super(message);
    }
}
