/*
 * Converts pixels between RGB and CMYK in two ways: a direct integer formula, where black is 255
 * minus the largest of red, green and blue and the other inks are scaled by what is left, and ICC
 * profile conversion through IccCmm, which works on channel values scaled to [0,1]. Most
 * conversions have a single-pixel form and an array form, and the array forms fill a pre-sized
 * result by copying each converted value into it with CloneTo. The ICC overloads without streams
 * pass the default CMYK and RGB profiles from IccProfileHelper. The overload taking a ready
 * converter falls back to the direct formula when the converter's destination has three channels.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.lang.Operators;

public class CMYKHelper {
    /**
     * Each int is unpacked with blue in bits 0-7, green in bits 8-15 and red in bits 16-23; the
     * top byte is not read.
     */
    public static CMYKColor[] toCMYK(int[] pixels) {
        // array filled with default instances, so that CloneTo has a target
        CMYKColor[] result = (CMYKColor[]) Array.unboxing(Array.createInstance(Operators.typeOf(CMYKColor.class), pixels.length));
        for (int i = 0; i < pixels.length; i++) {
            // get pixel elements
            int b = (pixels[i]) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int r = (pixels[i] >> 16) & 0xff;

            // K is 255 minus the brightest channel. For r=200, g=100, b=50 the candidates are 55,
            // 155 and 205, so k=55.
            int k = msMath.min(msMath.min((255 - b), (255 - g)), (255 - r));
            // K reaches 255 only for pure black, where 255-k would be zero, so that case skips the
            // division and yields (0,0,0,255).
            if (k < 255) {
                // Integer division truncates. Continuing the example, c=255*0/200=0,
                // m=25500/200=127 (from 127.5) and y=38250/200=191 (from 191.25).
                int c = 255 * ((255 - r) - k) / (255 - k);
                int m = 255 * ((255 - g) - k) / (255 - k);
                int y = 255 * ((255 - b) - k) / (255 - k);

                CMYKColor.fromParams(c, m, y, k).CloneTo(result[i]);
            } else {
                CMYKColor.fromParams(0, 0, 0, k).CloneTo(result[i]);
            }
        }

        return result;
    }

    // convert image pixels from rgb to cmyk
    public static CMYKColor[] toCMYK(Color[] pixels) {
        CMYKColor[] result = (CMYKColor[]) Array.unboxing(Array.createInstance(Operators.typeOf(CMYKColor.class), pixels.length));
        for (int i = 0; i < pixels.length; i++) {
            // get pixel elements
            int b = Operators.castToInt32(pixels[i].getB(), 6);
            // The same formula as the int[] overload, with the channels read from the Color
            // getters instead of unpacked bits.
            int g = Operators.castToInt32(pixels[i].getG(), 6);
            int r = Operators.castToInt32(pixels[i].getR(), 6);

            int k = msMath.min(msMath.min((255 - b), (255 - g)), (255 - r));
            if (k < 255) {
                int c = 255 * ((255 - r) - k) / (255 - k);
                int m = 255 * ((255 - g) - k) / (255 - k);
                int y = 255 * ((255 - b) - k) / (255 - k);

                CMYKColor.fromParams(c, m, y, k).CloneTo(result[i]);
            } else {
                CMYKColor.fromParams(0, 0, 0, k).CloneTo(result[i]);
            }
        }

        return result;
    }

    // convert image pixel from rgb to cmyk
    public static CMYKColor toCMYK(int argb) {
        // get pixel elements
        int b = (argb) & 0xff;
        // Single-pixel form of the same unpacking and formula, including the division-free branch
        // for pure black.
        int g = (argb >> 8) & 0xff;
        int r = (argb >> 16) & 0xff;

        int k = msMath.min(msMath.min((255 - b), (255 - g)), (255 - r));
        if (k < 255) {
            int c = 255 * ((255 - r) - k) / (255 - k);
            int m = 255 * ((255 - g) - k) / (255 - k);
            int y = 255 * ((255 - b) - k) / (255 - k);

            return CMYKColor.fromParams(c, m, y, k);
        } else {
            return CMYKColor.fromParams(0, 0, 0, k);
        }
    }

    // convert image pixels from cmyk to color
    public static Color[] toColor(CMYKColor[] pixels) {
        Color[] result = (Color[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class), pixels.length));
        // With the earlier result (c=0, m=127, y=191, k=55), red is 255*200/255=200, green is
        // 128*200/255=100 and blue is 64*200/255=50 after truncation.
        for (int i = 0; i < pixels.length; i++) {
            // r = (255 - cyan) * (255 - k) / 255
            // g = (255 - magenta) * (255 - k) / 255
            // b = (255 - yellow) * (255 - k) / 255
            Color.fromArgb(
                    (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getC()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getK()), 6)) / 255,
                    (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getM()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getK()), 6)) / 255,
                    (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getY()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixels[i].getK()), 6)) / 255).CloneTo(result[i]);
        }

        return result;
    }

    /**
     * Uses the same formula as toColor, but packs each pixel straight into an int instead of
     * building Color objects.
     */
    public static int[] toArgb32(CMYKColor[] pixels) {
        int[] result = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is always 0xFF, with red in bits 16-23, green in 8-15 and blue in 0-7. For
            // example, (0,127,191,55) packs to 0xFFC86432.
            result[i] = (
                    ((0xFF) << 24) |
                            ((int) (((255 - Operators.castToInt32(pixels[i].getC(), 6)) * (255 - Operators.castToInt32(pixels[i].getK(), 6)) / 255)) << 16) |
                            ((int) (((255 - Operators.castToInt32(pixels[i].getM(), 6)) * (255 - Operators.castToInt32(pixels[i].getK(), 6)) / 255)) << 8) |
                            ((int) (((255 - Operators.castToInt32(pixels[i].getY(), 6)) * (255 - Operators.castToInt32(pixels[i].getK(), 6)) / 255))));
        }

        return result;
    }

    // convert image pixel from cmyk to color
    public static Color toColor(CMYKColor pixel) {
        // r = (255 - cyan) * (255 - k) / 255
        // g = (255 - magenta) * (255 - k) / 255
        // b = (255 - yellow) * (255 - k) / 255
        return Color.fromArgb(
                (255 - Operators.castToInt32(Byte.valueOf(pixel.getC()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixel.getK()), 6)) / 255,
                (255 - Operators.castToInt32(Byte.valueOf(pixel.getM()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixel.getK()), 6)) / 255,
                (255 - Operators.castToInt32(Byte.valueOf(pixel.getY()), 6)) * (255 - Operators.castToInt32(Byte.valueOf(pixel.getK()), 6)) / 255);
    }

    // Convert image pixel from cmyk to color using Icc profile
    public static Color toColorIcc(CMYKColor cmykPixel, com.aspose.ms.System.IO.Stream cmykIccStream, com.aspose.ms.System.IO.Stream rgbIccStream) {
        // A new converter is built on every call, from the CMYK source profile to the RGB
        // destination profile. The array overload builds only one for all its pixels.
        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);

        // Pixel value in range [0..1]
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        int r;
        int g;
        int b;
        // The packed value is split into four bytes, highest byte first, into cmykPix[0..3]. Each
        // byte is divided by 255, so 255 becomes 1.0 and 51 becomes 0.2.
        long cmykVal = cmykPixel.toValue();
        cmykPix[0] = ((double)(cmykVal >> 24 & 255L)) / 255.0D;
        cmykPix[1] = ((double)(cmykVal >> 16 & 255L)) / 255.0D;
        cmykPix[2] = ((double)(cmykVal >> 8 & 255L)) / 255.0D;
        cmykPix[3] = ((double)(cmykVal & 255L)) / 255.0D;
        converter.apply(cmykPix, rgbPix);

        // The converter's three outputs are scaled back by 255 and narrowed through a byte cast
        // before becoming the channel ints.
        r = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[0] * 255.0), 14)), 6);
        g = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[1] * 255.0), 14)), 6);
        b = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[2] * 255.0), 14)), 6);

        return Color.fromArgb(r, g, b);
    }

    public static Color[] toColorIcc(CMYKColor[] cmykPixels) {
        // The CMYK profile stream comes first and the RGB stream second, matching the converter's
        // source-then-destination order. The toCMYKIcc overloads take them the other way round.
        return toColorIcc(cmykPixels, IccProfileHelper.getDefaultCmykProfile().getStream(), IccProfileHelper.getDefaultRGBProfile().getStream());
    }

    public static Color toColorIcc(CMYKColor cmykPixel) {
        return toColorIcc(cmykPixel.Clone(), IccProfileHelper.getDefaultCmykProfile().getStream(), IccProfileHelper.getDefaultRGBProfile().getStream());
    }

    public static Color[] toColorIcc(CMYKColor[] cmykPixels, com.aspose.ms.System.IO.Stream cmykIccStream, com.aspose.ms.System.IO.Stream rgbIccStream)
    {
        // One converter and one pair of scratch arrays serve the whole array. Each apply
        // overwrites rgbPix, so the values must be read before the next pixel.
        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);

        // Pixel value in range [0..1]
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        Color[] ret = (Color[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class), cmykPixels.length));
        int r;
        int g;
        int b;
        for (int i = 0; i < cmykPixels.length; i++) {
            long cmykVal = cmykPixels[i].toValue();
            cmykPix[0] = ((double)(cmykVal >> 24 & 255L)) / 255.0D;
            cmykPix[1] = ((double)(cmykVal >> 16 & 255L)) / 255.0D;
            cmykPix[2] = ((double)(cmykVal >> 8 & 255L)) / 255.0D;
            cmykPix[3] = ((double)(cmykVal & 255L)) / 255.0D;
            converter.apply(cmykPix, rgbPix);
            r = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[0] * 255.0), 14)), 6);
            g = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[1] * 255.0), 14)), 6);
            b = Operators.castToInt32(Byte.valueOf(Operators.castToByte(Double.valueOf(rgbPix[2] * 255.0), 14)), 6);

            // The result is copied into the pre-created slot instead of replacing the array
            // element.
            Color.fromArgb(r, g, b).CloneTo(ret[i]);
        }
        return ret;
    }

    public static CMYKColor[] toCMYKIcc(Color[] pixels, com.aspose.ms.System.IO.Stream rgbIccStream, com.aspose.ms.System.IO.Stream cmykIccStream) {
        // The direction is the reverse of toColorIcc: the RGB profile is the source and the CMYK
        // profile is the destination.
        IccCmm converter = new IccCmm(rgbIccStream, cmykIccStream);

        // Pixel value in range [0..1]
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        CMYKColor[] ret = (CMYKColor[]) Array.unboxing(Array.createInstance(Operators.typeOf(CMYKColor.class), pixels.length));
        for (int i = 0; i < pixels.length; i++) {
            // Red is taken from bits 16-23, green from 8-15 and blue from 0-7 of the packed value.
            // Alpha is not passed to the converter.
            int argb = pixels[i].toArgb();
            rgbPix[0] = (double) ((argb >> 16) & 0xff) / 255.0;
            rgbPix[1] = (double) ((argb >> 8) & 0xff) / 255.0;
            rgbPix[2] = (double) ((argb) & 0xff) / 255.0;
            converter.apply(rgbPix, cmykPix);

            // The four outputs are scaled by 255 and narrowed through a byte cast. They are passed
            // in converter order as the C, M, Y and K arguments.
            CMYKColor.fromParams(
                    Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[0]), 14), 6),
                    Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[1]), 14), 6),
                    Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[2]), 14), 6),
                    Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[3]), 14), 6)).CloneTo(ret[i]);
        }

        return ret;
    }

    public static CMYKColor[] toCMYKIcc(Color[] pixels) {
        // Argument order is RGB profile stream first, then CMYK, matching the converter's
        // source-then-destination order.
        return toCMYKIcc(pixels, IccProfileHelper.getDefaultRGBProfile().getStream(), IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    // Convert image pixel from rgb to cmyk using Icc profile
    public static CMYKColor toCMYKIcc(Color pixel) {
        return toCMYKIcc(pixel.Clone(), IccProfileHelper.getDefaultRGBProfile().getStream(), IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    public static CMYKColor toCMYKIcc(Color pixel, com.aspose.ms.System.IO.Stream rgbIccStream, com.aspose.ms.System.IO.Stream cmykIccStream) {
        // Builds a fresh converter for this one pixel, in the same way as the single-pixel
        // toColorIcc.
        IccCmm converter = new IccCmm(rgbIccStream, cmykIccStream);

        // Pixel value in range [0..1]
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        int argb = pixel.toArgb();
        rgbPix[0] = (double) ((argb >> 16) & 0xff) / 255.0;
        rgbPix[1] = (double) ((argb >> 8) & 0xff) / 255.0;
        rgbPix[2] = (double) ((argb) & 0xff) / 255.0;
        converter.apply(rgbPix, cmykPix);

        return CMYKColor.fromParams(
                Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[0]), 14), 6),
                Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[1]), 14), 6),
                Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[2]), 14), 6),
                Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[3]), 14), 6)
        );
    }

    // Convert image pixel from rgb to cmyk using Icc profile
    public static CMYKColor toCMYKIcc(
            int a,
            int r,
            int g,
            int b,
            IccCmm converter
    ) {
        // Pixel value in range [0..1]
        double[] rgbPix = new double[3];
        double[] cmykPix = null;
        // Inputs in 0-255 map to [0,1]. The caller's converter is reused as given, so repeated
        // calls avoid rebuilding it.
        rgbPix[0] = r / 255.0;
        rgbPix[1] = g / 255.0;
        rgbPix[2] = b / 255.0;
        // Any destination dimension other than 3 is handled as four-channel CMYK. The output
        // buffer is sized to match, so apply has a slot for every channel it writes.
        boolean cmykDest = converter.getDestinationColorSpaceDimension() != 3;
        cmykPix = cmykDest ? new double[4] : new double[3];
        converter.apply(rgbPix, cmykPix);

        // The first three outputs are scaled and narrowed the same way in both branches. Only the
        // fourth depends on the destination having a K channel.
        int ci = Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[0]), 14), 6);
        int mi = Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[1]), 14), 6);
        int yi = Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[2]), 14), 6);
        if (cmykDest) {
            int ki = Operators.castToInt32(Operators.castToByte((255.0 * cmykPix[3]), 14), 6);

            return CMYKColor.fromParams(ci, mi, yi, ki);
        } else {
            // three-channel destination: treat the result as rgb and convert it to cmyk
            return toCMYK(Color.fromArgb(255, ci, mi, yi).toArgb());
        }
    }
}
