/*
 * Converts colors between packed ARGB and a packed 32-bit CMYK form, with cyan in the top byte,
 * then magenta and yellow, and black in the low byte. There are two routes. The arithmetic one
 * derives black from the brightest RGB channel. The ICC one scales channels to 0..1 and passes
 * them through an IccCmm built from an input and an output profile stream. The getters and
 * fromComponents unpack and pack that layout. The array, Color, single-pixel and byte-range
 * overloads repeat the same formulas inline, and the ICC overloads without streams use the default
 * profiles from IccProfileHelper. Alpha is ignored on the way to CMYK and set to 255 on the way
 * back.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.lang.Operators;

public class CmykColorHelper {
    /**
     * Shifting down 24 sign-extends a packed value whose cyan is 128 or more, so the mask is what
     * keeps the result in 0..255.
     */
    public static int getC(int cmyk) {
        return (cmyk >> 24) & 0xFF;
    }

    public static int getM(int cmyk) {
        return (cmyk >> 16) & 0xFF;
    }

    public static int getY(int cmyk) {
        return (cmyk >> 8) & 0xFF;
    }

    public static int getK(int cmyk) {
        return (cmyk) & 0xFF;
    }

    /**
     * Converts C, M, Y, K values to integer representation.
     */
    public static int fromComponents(int cyan, int magenta, int yellow, int black) {
        // Each channel must fit one unsigned byte, 0..255; otherwise the offending parameter's
        // name is reported through ArgumentOutOfRangeException before anything is packed.
        isByteValid(cyan, "cyan");
        isByteValid(magenta, "magenta");
        isByteValid(yellow, "yellow");
        isByteValid(black, "black");

        // Cyan of 128 or more sets the sign bit, so packed values can be negative; the masked
        // getters undo this.
        return (cyan << 24) | (magenta << 16) | (yellow << 8) | black;
    }

    /**
     * A value passes only when masking to its low 8 bits leaves it unchanged, which rejects
     * negatives as well as anything above 255.
     */
    private static void isByteValid(int value, String name) {
        if ((value & 0xFF) != value) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    /**
     * Reads red, green and blue from bits 16..23, 8..15 and 0..7 of each pixel; the alpha byte
     * plays no part.
     */
    public static int[] toCmyk(int[] argbPixels) {
        int[] result = new int[argbPixels.length];
        for (int i = 0; i < argbPixels.length; i++) {
            int b = (argbPixels[i]) & 255;
            int g = (argbPixels[i] >> 8) & 255;
            int r = (argbPixels[i] >> 16) & 255;
            // Black is 255 minus the brightest channel. Example: r=200, g=100, b=50 gives
            // k=min(205,155,55)=55 and t=200, then with integer division c=0, m=255*100/200=127,
            // y=255*150/200=191.
            int k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);
            // k reaches 255 only for r=g=b=0, where t would be 0; this branch avoids that division
            // and stores just k, leaving C, M and Y zero.
            if (k < 255) // if not black
            {
                int t = 255 - k;
                int c = 255 * (t - r) / t;
                int m = 255 * (t - g) / t;
                int y = 255 * (t - b) / t;

                result[i] = (c << 24) | (m << 16) | (y << 8) | k;
            } else {
                result[i] = k;
            }
        }

        return result;
    }

    /**
     * Writes four bytes per pixel in C, M, Y, K order. It covers length pixels from startIndex, or
     * stops at the end of the array if that comes first. If startIndex lies beyond the array, the
     * computed size is negative and the allocation throws NegativeArraySizeException.
     */
    public static byte[] toCmykBytes(int[] argbPixels, int startIndex, int length) {
        int endIndex = msMath.min(startIndex + length, argbPixels.length);
        final byte[] result = new byte[(endIndex - startIndex) * 4];
        int destIdx = 0;
        for (int i = startIndex; i < endIndex; i++) {
            int b = (argbPixels[i]) & 255;
            int g = (argbPixels[i] >> 8) & 255;
            int r = (argbPixels[i] >> 16) & 255;
            int k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);
            if (k < 255) // if not black
            {
                int t = 255 - k;
                // The byte casts keep the low 8 bits, so values above 127 become negative Java
                // bytes and need masking with 0xFF when read back.
                result[destIdx++] = (byte) (255 * (t - r) / t); // c
                result[destIdx++] = (byte) (255 * (t - g) / t); // m
                result[destIdx++] = (byte) (255 * (t - b) / t); // y
                result[destIdx++] = (byte) k; // k
            } else {
                // all zeros for cmy
                result[destIdx++] = 0;
                result[destIdx++] = 0;
                result[destIdx++] = 0;
                result[destIdx++] = (byte) k;
            }
        }

        return result;
    }

    /**
     * Single-pixel form of the same formula; opaque black 0xFF000000 returns 255, with only the K
     * byte set.
     */
    public static int toCmyk(int argbPixel) {
        int b = (argbPixel) & 255;
        int g = (argbPixel >> 8) & 255;
        int r = (argbPixel >> 16) & 255;
        int k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);
        if (k < 255) // if not black
        {
            int t = 255 - k;
            int c = 255 * (t - r) / t;
            int m = 255 * (t - g) / t;
            int y = 255 * (t - b) / t;

            return (c << 24) | (m << 16) | (y << 8) | k;
        } else {
            return k;
        }
    }

    public static int toCmyk(Color pixel) {
        return toCmyk(pixel.toArgb());
    }

    /**
     * Takes each Color's packed ARGB value and repeats the integer formula inline for it.
     */
    public static int[] toCmyk(Color[] pixels) {
        int[] result = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i].toArgb();
            int b = (argb) & 255;
            int g = (argb >> 8) & 255;
            int r = (argb >> 16) & 255;
            int k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);
            if (k < 255) // if not black
            {
                int t = 255 - k;
                int c = 255 * (t - r) / t;
                int m = 255 * (t - g) / t;
                int y = 255 * (t - b) / t;

                result[i] = (c << 24) | (m << 16) | (y << 8) | k;
            } else {
                result[i] = k;
            }
        }

        return result;
    }

    /**
     * Inverse of the arithmetic formula: each of 255-c, 255-m and 255-y is scaled by the white
     * share 255-k.
     */
    public static Color[] toArgb(int[] cmykPixels) {
        Color[] result = (Color[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class),
                cmykPixels.length));
        for (int i = 0; i < cmykPixels.length; i++) {
            int cmyk = cmykPixels[i];
            int c = (cmyk >> 24) & 255;
            int m = (cmyk >> 16) & 255;
            int y = (cmyk >> 8) & 255;
            int k = (cmyk) & 255;
            // Continuing the example above, c=0, m=127, y=191, k=55 gives r=255*200/255=200,
            // g=128*200/255=100 and b=64*200/255=50, which recovers the starting color.
            int r = (255 - c) * (255 - k) / 255;
            int g = (255 - m) * (255 - k) / 255;
            int b = (255 - y) * (255 - k) / 255;

            // Alpha is always written as 255, so the result is opaque whatever the packed value
            // holds.
            int argb = (255 << 24)
                    | (r << 16)
                    | (g << 8)
                    | b;

            // The new color is copied into result[i] through CloneTo rather than assigned.
            Color.fromArgb(argb).CloneTo(result[i]);
        }

        return result;
    }

    public static Color toArgb(int cmykPixel) {
        int c = (cmykPixel >> 24) & 255;
        int m = (cmykPixel >> 16) & 255;
        int y = (cmykPixel >> 8) & 255;
        int k = (cmykPixel) & 255;
        int r = (255 - c) * (255 - k) / 255;
        int g = (255 - m) * (255 - k) / 255;
        int b = (255 - y) * (255 - k) / 255;

        int argb = (255 << 24)
                | (r << 16)
                | (g << 8)
                | b;

        return Color.fromArgb(argb);
    }

    /**
     * Same arithmetic as toArgb, but it returns packed opaque ARGB ints instead of Color values.
     */
    public static int[] toArgb32(int[] cmykPixels) {
        int[] result = new int[cmykPixels.length];
        for (int i = 0; i < cmykPixels.length; i++) {
            int cmyk = cmykPixels[i];
            int c = (cmyk >> 24) & 255;
            int m = (cmyk >> 16) & 255;
            int y = (cmyk >> 8) & 255;
            int k = (cmyk) & 255;

            int r = (255 - c) * (255 - k) / 255;
            int g = (255 - m) * (255 - k) / 255;
            int b = (255 - y) * (255 - k) / 255;

            int argb = (255 << 24)
                    | (r << 16)
                    | (g << 8)
                    | b;

            result[i] = argb;
        }

        return result;
    }

    /**
     * Uses the default CMYK profile as input and the default RGB profile as output.
     */
    public static Color[] toArgbIcc(int[] cmykPixels) {
        return toArgbIcc(cmykPixels, IccProfileHelper.getDefaultCmykProfile().getStream(),
                IccProfileHelper.getDefaultRgbProfile().getStream());
    }

    public static Color[] toArgbIcc(int[] cmykPixels, Stream cmykIccStream, Stream rgbIccStream) {
        // Profiles go to IccCmm in conversion order, input first. The converter and the two
        // scratch arrays are built once and reused for every pixel, with apply overwriting rgbPix
        // each time.
        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        Color[] ret = (Color[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class),
                cmykPixels.length));

        for (int i = 0; i < cmykPixels.length; i++) {
            int cmyk = cmykPixels[i];
            // Each byte is scaled to 0..1 for the converter; for example, 51 becomes 0.2.
            cmykPix[0] = (double) ((cmyk >> 24) & 255) / 255.0;
            cmykPix[1] = (double) ((cmyk >> 16) & 255) / 255.0;
            cmykPix[2] = (double) ((cmyk >> 8) & 255) / 255.0;
            cmykPix[3] = (double) ((cmyk) & 255) / 255.0;

            converter.apply(cmykPix, rgbPix);

            // Results are scaled back by 255 and narrowed through Operators.castToByte; the & 255
            // turns the signed byte back into 0..255.
            int r = Operators.castToByte(rgbPix[0] * (double) 255, 14) & 255;
            int g = Operators.castToByte(rgbPix[1] * (double) 255, 14) & 255;
            int b = Operators.castToByte(rgbPix[2] * (double) 255, 14) & 255;
            int argb = (255 << 24)
                    | (r << 16)
                    | (g << 8)
                    | b;

            Color.fromArgb(argb).CloneTo(ret[i]);
        }

        return ret;
    }

    public static Color toArgbIcc(int cmykPixel) {
        return toArgbIcc(cmykPixel, IccProfileHelper.getDefaultCmykProfile().getStream(),
                IccProfileHelper.getDefaultRgbProfile().getStream());
    }

    public static Color toArgbIcc(int cmykPixel, Stream cmykIccStream, Stream rgbIccStream) {
        // A new converter is built on each call, so converting many pixels one by one repeats that
        // setup; the array overload builds it once.
        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];

        cmykPix[0] = (double) ((cmykPixel >> 24) & 255) / 255.0;
        cmykPix[1] = (double) ((cmykPixel >> 16) & 255) / 255.0;
        cmykPix[2] = (double) ((cmykPixel >> 8) & 255) / 255.0;
        cmykPix[3] = (double) ((cmykPixel) & 255) / 255.0;

        converter.apply(cmykPix, rgbPix);

        int r = Operators.castToByte(rgbPix[0] * (double) 255, 14) & 255;
        int g = Operators.castToByte(rgbPix[1] * (double) 255, 14) & 255;
        int b = Operators.castToByte(rgbPix[2] * (double) 255, 14) & 255;

        int argb = (255 << 24)
                | (r << 16)
                | (g << 8)
                | b;

        return Color.fromArgb(argb);
    }

    /**
     * Reverse direction: the RGB stream is the input and the CMYK stream the output, the opposite
     * argument order from toArgbIcc.
     */
    public static int[] toCmykIcc(Color[] pixels, Stream rgbIccStream, Stream cmykIccStream) {
        IccCmm converter = new IccCmm(rgbIccStream, cmykIccStream);
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];
        int[] ret = new int[pixels.length];

        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i].toArgb();
            rgbPix[0] = (double) ((argb >> 16) & 255) / 255.0;
            rgbPix[1] = (double) ((argb >> 8) & 255) / 255.0;
            rgbPix[2] = (double) ((argb) & 255) / 255.0;

            converter.apply(rgbPix, cmykPix);

            int c = Operators.castToByte(cmykPix[0] * (double) 255, 14) & 255;
            int m = Operators.castToByte(cmykPix[1] * (double) 255, 14) & 255;
            int y = Operators.castToByte(cmykPix[2] * (double) 255, 14) & 255;
            int k = Operators.castToByte(cmykPix[3] * (double) 255, 14) & 255;
            // Packs the bytes in the same C, M, Y, K order the getters read.
            ret[i] = (c << 24)
                    | (m << 16)
                    | (y << 8)
                    | k;
        }

        return ret;
    }

    /**
     * Like toCmykBytes but through ICC profiles, with the same clamping against pixels.length and
     * four output bytes per pixel.
     */
    public static byte[] toCmykIccBytes(int[] pixels, int startIndex, int length, Stream rgbIccStream,
                                        Stream cmykIccStream) {
        IccCmm converter = new IccCmm(rgbIccStream, cmykIccStream);
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];

        int endIndex = msMath.min(startIndex + length, pixels.length);
        final byte[] result = new byte[(endIndex - startIndex) * 4];
        int destIndex = 0;

        for (int i = startIndex; i < endIndex; i++) {
            rgbPix[0] = (double) ((pixels[i] >> 16) & 0xFF) / 255.0;
            rgbPix[1] = (double) ((pixels[i] >> 8) & 0xFF) / 255.0;
            rgbPix[2] = (double) ((pixels[i]) & 0xFF) / 255.0;

            converter.apply(rgbPix, cmykPix);
            // The casts are stored without masking, since the byte array keeps only the low 8 bits
            // in any case.
            result[destIndex++] = Operators.castToByte(cmykPix[0] * 255.0, 14);
            result[destIndex++] = Operators.castToByte(cmykPix[1] * 255.0, 14);
            result[destIndex++] = Operators.castToByte(cmykPix[2] * 255.0, 14);
            result[destIndex++] = Operators.castToByte(cmykPix[3] * 255.0, 14);
        }

        return result;
    }

    public static int[] toCmykIcc(Color[] pixels) {
        return toCmykIcc(pixels, IccProfileHelper.getDefaultRgbProfile().getStream(),
                IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    public static int toCmykIcc(Color pixel) {
        // Passes a clone of the pixel, so the three-argument overload works on a copy.
        return toCmykIcc(pixel.Clone(), IccProfileHelper.getDefaultRgbProfile().getStream(),
                IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    public static int toCmykIcc(Color pixel, Stream rgbIccStream, Stream cmykIccStream) {
        IccCmm converter = new IccCmm(rgbIccStream, cmykIccStream);
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];

        int argb = pixel.toArgb();
        rgbPix[0] = (double) ((argb >> 16) & 255) / 255.0;
        rgbPix[1] = (double) ((argb >> 8) & 255) / 255.0;
        rgbPix[2] = (double) ((argb) & 255) / 255.0;

        converter.apply(rgbPix, cmykPix);

        int c = Operators.castToByte(cmykPix[0] * (double) 255, 14) & 255;
        int m = Operators.castToByte(cmykPix[1] * (double) 255, 14) & 255;
        int y = Operators.castToByte(cmykPix[2] * (double) 255, 14) & 255;
        int k = Operators.castToByte(cmykPix[3] * (double) 255, 14) & 255;

        return (c << 24)
                | (m << 16)
                | (y << 8)
                | k;
    }
}
