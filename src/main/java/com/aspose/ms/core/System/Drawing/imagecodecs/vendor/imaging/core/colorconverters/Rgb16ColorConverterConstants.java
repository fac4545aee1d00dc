package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

/// <summary>
/// Container for Rgb16 color converters constants.
/// </summary>
public class Rgb16ColorConverterConstants
{
    /// <summary>
    /// The ratio conversion factor.
    /// </summary>
    public static final double ConversionRatio = 255.0 / 31.0;

    /// <summary>
    /// The red mask.
    /// </summary>
    public static final int RedMask = 0x7c00;

    /// <summary>
    /// The green mask.
    /// </summary>
    public static final int GreenMask = 0x03e0;

    /// <summary>
    /// The blue mask.
    /// </summary>
    public static final int BlueMask = 0x001f;
}
