package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

/**
 * The gamut clipping strategy interface.
 */
public interface IGamutClippingStrategy {
    /**
     * Clips a specified pixel colour to a device gamut.
     *
     * @param pixel The pixel colour information.
     * @param isInGamutDel The delegate which check if pixel is in gamut
     * @param gamutMappingContext The gamut mapping context for retrieving of additional information.
     */
    void clip(float[] pixel, IsInGamutDelegate isInGamutDel, IGamutMappingContext gamutMappingContext);
}
