package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

/**
 * This class provides access to some additional components of gamut mapping context for gamut mapping
 * algorithms or strategies.
 */
public interface IGamutMappingContext {
    /**
     * Clips a specified pixel colour to a device gamut.
     *
     * @param pixel The pixel colour information.
     * @param isInGamutDel The delegate which check if pixel is in gamut
     */
    void clip(float[] pixel, IsInGamutDelegate isInGamutDel);

    /**
     * The check colour belong to gamut.
     *
     * @param pixel The pixel colour information.
     */
    boolean isInGamut(float[] pixel);

    /**
     * Gets the chroma for specified hue and lightness.
     *
     * @param hue The hue.
     * @param lightness The lightness.
     */
    float getChroma(float hue, float lightness);

    /**
     * Gets the inflection point lightness for specified hue.
     *
     * @param hue The hue.
     */
    float getInflectionPointLightness(float hue);

    /**
     * Gets the hue step.
     */
    float getHueStep();

    /**
     * Gets the lightness step.
     */
    float getLightnessStep();

    /**
     * Gets the medium black point.
     */
    float getMediumBlackPoint();

    /**
     * Gets the medium white point.
     */
    float getMediumWhitePoint();
}
