/*
 * Wraps either an ICC color space built from a CMYK profile or the shared SimpleCMYKColorSpace,
 * and forwards all four conversions to it. Callers get one CMYK type whichever path applies.
 */
package com.aspose.ms.core.System.Drawing.awt.colorspace;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * A CMYK color space converted through an ICC profile when one is given, else by the plain
 * formulas of {@link SimpleCMYKColorSpace}.
 */
public class CmykColorSpace extends ColorSpace
{
    private static final long serialVersionUID = 1L;
    /**
     * Chosen once in the constructor and never changed.
     */
    private final ColorSpace impl;

    public CmykColorSpace(ICC_Profile cmykProfile)
    {
        super(ColorSpace.TYPE_CMYK, 4);
        ColorSpace cs = SimpleCMYKColorSpace.getInstance();
        // A profile of any other color space type, such as an RGB one, is ignored, and the plain
        // formulas are used instead.
        if (cmykProfile != null && cmykProfile.getColorSpaceType() == ColorSpace.TYPE_CMYK)
        {
            cs = new ICC_ColorSpace(cmykProfile);
        }
        impl = cs;
    }

    public CmykColorSpace()
    {
        this(null);
    }

    @Override
    public float[] toRGB(float[] colorvalue)
    {
        return impl.toRGB(colorvalue);
    }

    @Override
    public float[] fromRGB(float[] rgbvalue)
    {
        return impl.fromRGB(rgbvalue);
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue)
    {
        return impl.toCIEXYZ(colorvalue);
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue)
    {
        return impl.fromCIEXYZ(colorvalue);
    }
}
