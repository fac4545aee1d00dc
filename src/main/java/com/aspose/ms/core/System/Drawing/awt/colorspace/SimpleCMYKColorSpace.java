/*
 * Converts between CMYK and RGB with closed-form formulas and reaches CIE XYZ by going through
 * sRGB; getInstance hands out one shared instance.
 */
package com.aspose.ms.core.System.Drawing.awt.colorspace;

import java.awt.color.ColorSpace;

/**
 * A CMYK color space without a profile: C = 1 - R - K and so on, with K = 1 - max(R, G, B).
 */
public class SimpleCMYKColorSpace extends ColorSpace
{
    private static final long serialVersionUID = 1L;
    private static SimpleCMYKColorSpace instance;
    private static final ColorSpace sRgb = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    protected SimpleCMYKColorSpace()
    {
        super(ColorSpace.TYPE_CMYK, 4);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SimpleCMYKColorSpace getInstance()
    {
        if (instance == null)
        {
            instance = new SimpleCMYKColorSpace();
        }
        return instance;
    }

    @Override
    public float[] toRGB(float[] cmyk)
    {
        // Each channel is (1 - ink) * (1 - K). With C = 0.5 and K = 0.2, red is 0.5 * 0.8 = 0.4.
        float k = cmyk[3];
        return new float[]{
            clamp((1f - cmyk[0]) * (1f - k)),
            clamp((1f - cmyk[1]) * (1f - k)),
            clamp((1f - cmyk[2]) * (1f - k))};
    }

    @Override
    public float[] fromRGB(float[] rgb)
    {
        float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
        float k = 1f - max;
        // Black has a max of 0, which would divide by zero below, so it maps straight to full K.
        if (max <= 0f)
        {
            return new float[]{0f, 0f, 0f, 1f};
        }
        // For RGB (0.8, 0.4, 0.2), max is 0.8, so K = 0.2, C = 0, M = 0.5 and Y = 0.75; toRGB
        // turns these back into the same RGB.
        return new float[]{
            clamp((max - rgb[0]) / max),
            clamp((max - rgb[1]) / max),
            clamp((max - rgb[2]) / max),
            k};
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue)
    {
        return sRgb.toCIEXYZ(toRGB(colorvalue));
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue)
    {
        return fromRGB(sRgb.fromCIEXYZ(colorvalue));
    }

    /**
     * Package-private so that YcckColorSpace can bound its results to 0..1 the same way.
     */
    static float clamp(float v)
    {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
