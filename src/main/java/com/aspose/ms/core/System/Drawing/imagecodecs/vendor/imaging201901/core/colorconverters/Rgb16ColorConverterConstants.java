/*
 * Holds the scale factors and bit masks for 16-bit RGB. A 5-bit channel of 31 times
 * ConversionRatio gives about 255. The masks select the 555 and 565 fields; for example,
 * Red555Mask is 0x7C00.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * The conversion constants
 *
 */
public class Rgb16ColorConverterConstants {
    public static final double ConversionRatio = 8.225806451612904;
    public static final double Conversion6bRatio = 4.0476190476190474;

    public static final int Blue555Mask = 0x01 * 31;
    public static final int Green555Mask = 0x20 * 31;
    public static final int Red555Mask = 0x400 * 31;
    public static final int Blue565Mask = 0x01 * 31;
    public static final int Green565Mask = 0x20 * 63;
    public static final int Red565Mask = 0x800 * 31;
}
