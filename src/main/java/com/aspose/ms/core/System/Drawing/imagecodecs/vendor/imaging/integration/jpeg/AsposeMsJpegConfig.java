package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg;

/**
 * Compile-time switch; IDCT scaling is turned off.
 */
public class AsposeMsJpegConfig {

    /**
     * Gets value indicating IDCT scaling.
     */
    public static final boolean IDCT_SCALING_SUPPORTED = false;
}
