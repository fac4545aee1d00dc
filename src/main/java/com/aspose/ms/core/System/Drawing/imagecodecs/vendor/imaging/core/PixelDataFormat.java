/*
 * Describes a pixel layout: the bit width of each channel, the total bits per pixel and a
 * PixelFormat colour model. Each factory getter builds a fresh instance. A caption and the channel
 * widths are folded into a description string, which is the only basis of equality, hashing and
 * toString. Compare instances with equals or op_Equality, not with ==.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

public class PixelDataFormat {
    /**
     * Set once in the constructor; equals, op_Equality, hashCode and toString all read only this.
     */
    private String description;

    /**
     * Channel widths in order; the factories pass new array literals, and getChannelBits hands out
     * copies, so the stored array stays private.
     */
    private final int[] channelBits;

    /**
     * Total bits per pixel, passed separately rather than summed from channelBits; for Rgb16Bpp555
     * the widths 5, 5, 5 and 1 add up to 16.
     */
    private final int bits;

    public static PixelDataFormat getRgb32Bpp() {
        return new PixelDataFormat(new int[]{8, 8, 8, 8}, 32, PixelFormat.BGR, "Rgb32Bpp");
    }

    public static PixelDataFormat getCMYK() {
        return new PixelDataFormat(new int[]{8, 8, 8, 8}, 32, PixelFormat.CMYK, "CMYK");
    }

    public static PixelDataFormat getRgb24Bpp() {
        return new PixelDataFormat(new int[]{8, 8, 8}, 24, PixelFormat.BGR, "Rgb24Bpp");
    }

    public static PixelDataFormat getRgb16Bpp555() {
        return new PixelDataFormat(new int[]{5, 5, 5, 1}, 16, PixelFormat.BGR, "Rgb16Bpp555");
    }

    public static PixelDataFormat getRgbIndexed8Bpp() {
        return new PixelDataFormat(new int[]{8}, 8, PixelFormat.BGR, "RgbIndexed8Bpp");
    }

    public static PixelDataFormat getRgbIndexed4Bpp() {
        return new PixelDataFormat(new int[]{4}, 4, PixelFormat.BGR, "RgbIndexed4Bpp");
    }

    public static PixelDataFormat getRgbIndexed2Bpp() {
        return new PixelDataFormat(new int[]{2}, 2, PixelFormat.BGR, "RgbIndexed2Bpp");
    }

    public static PixelDataFormat getRgbIndexed1Bpp() {
        return new PixelDataFormat(new int[]{1}, 1, PixelFormat.BGR, "RgbIndexed1Bpp");
    }

    private final int pixelFormat;

    public int getPixelFormat() {
        return pixelFormat;
    }

    public int getBitsPerPixel() {
        return bits;
    }

    public int getChannelsCount() {
        return channelBits.length;
    }

    /**
     * Returns a copy, so changing the result leaves this format unchanged.
     */
    public int[] getChannelBits() {
        int[] newBits = new int[channelBits.length];
        System.arraycopy(channelBits, 0, newBits, 0, channelBits.length);
        return newBits;
    }

    public static PixelDataFormat getYCbCr() {
        return new PixelDataFormat(new int[]{8, 8, 8}, 24, PixelFormat.YCbCr, "YCbCr");
    }

    public static PixelDataFormat getGrayscale() {
        return new PixelDataFormat(new int[]{8}, 8, PixelFormat.Grayscale, "Grayscale");
    }

    public static PixelDataFormat getYcck() {
        return new PixelDataFormat(new int[]{8, 8, 8, 8}, 32, PixelFormat.YCCK, "YCCK");
    }

    public static PixelDataFormat getRgba32Bpp() {
        return new PixelDataFormat(new int[]{8, 8, 8, 8}, 32, PixelFormat.RGB, "RGBA32Bpp");
    }

    public static PixelDataFormat getRgb24BppPng() {
        return new PixelDataFormat(new int[]{8, 8, 8}, 24, PixelFormat.RGB, "RGB24Bpp");
    }

    public static PixelDataFormat getGrayscaleAlpha() {
        return new PixelDataFormat(new int[]{8, 8}, 16, PixelFormat.Grayscale, "GrayscaleAlpha16Bpp");
    }

    /**
     * Appends the caption, ", used channels: " and the channel widths separated by commas, such as
     * 8,8,8 for three 8-bit channels. pixelFormat and bitsCount do not enter the description, so
     * they play no part in equality.
     */
    private PixelDataFormat(int[] channelBits, int bitsCount, int pixelFormat, String caption) {
        this.pixelFormat = pixelFormat;
        this.channelBits = channelBits;
        this.bits = bitsCount;
        this.description = StringExtensions.plusEqOperator(this.description, StringExtensions.concat(new String[]{caption, ", used channels: "}));
        for (int i = 0; i < this.channelBits.length; i++) {
            this.description = StringExtensions.plusEqOperator(this.description, Operators.boxing(this.channelBits[i]));
            if (i < this.channelBits.length - 1) {
                this.description = StringExtensions.plusEqOperator(this.description, Operators.boxing(','));
            }
        }
    }

    public static boolean op_Inequality(PixelDataFormat pixelFormat1, PixelDataFormat pixelFormat2) {
        return !op_Equality(pixelFormat1, pixelFormat2);
    }

    /**
     * Two nulls are equal and one null against an instance is not. Otherwise descriptions decide,
     * so separately created formats with the same caption and channel widths compare equal.
     */
    public static boolean op_Equality(PixelDataFormat pixelFormat1, PixelDataFormat pixelFormat2) {
        boolean equals = false;
        if (!ObjectExtensions.referenceEquals(pixelFormat1, null) && !ObjectExtensions.referenceEquals(pixelFormat2, null)) {
            equals = StringExtensions.equals(pixelFormat1.description, pixelFormat2.description);
        } else if (ObjectExtensions.referenceEquals(pixelFormat1, null) && ObjectExtensions.referenceEquals(pixelFormat2, null)) {
            equals = true;
        }

        return equals;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        // Null or any object that is not a PixelDataFormat gives false.
        if (obj instanceof PixelDataFormat) {
            PixelDataFormat pixelFormat = (PixelDataFormat) obj;
            equals = StringExtensions.equals(pixelFormat.description, this.description);
        }

        return equals;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both depend only on description.
        return this.description.hashCode();
    }

    @Override
    public String toString() {
        return this.description;
    }
}
