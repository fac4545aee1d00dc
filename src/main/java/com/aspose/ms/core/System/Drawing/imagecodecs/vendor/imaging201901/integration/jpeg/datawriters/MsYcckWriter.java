/*
 * Converts RGB pixels into the byte layout for a YCCK JPEG. Each RGB triple goes through an ICC
 * transform chain, RGB profile first and CMYK profile second, which yields CMYK. C, M and Y are
 * complemented back to an RGB triple, and that triple goes through the CCIR 601 luma and chroma
 * formulas. Every output byte, K included, is stored as 255 minus the clamped value. The
 * constructor builds the shared iccConv chain, which convert (packed byte triples) and doConvert
 * (ARGB ints, alpha ignored) then both use.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidPixelDimensionExeption;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Provides functionality to write datapoints into the Ycck color space.
/// </summary>
public class MsYcckWriter extends MsJpegDataWriter {
    /*
     * Matrix:    (0.29900 * 2^scalebits) = 19595
                  (0.58700 * 2^scalebits) = 38470
                  (0.11400 * 2^scalebits) = 7471
                  (0.16874 * 2^scalebits) = 11059
                  (0.33126 * 2^scalebits) = 21709
                  (0.50000 * 2^scalebits) = 32768
                  (0.41869 * 2^scalebits) = 27439
                  (0.08131 * 2^scalebits) = 5329
    */
    private static final int Scalebits = 16;
    private static final int BCbOff = 1280;
    private static final int BCrOff = 1792;
    private static final int ByOff = 512;

    /**
     * Equals 128 * 2^Scalebits, the chroma offset of 128 in the same fixed-point scale as the
     * matrix above.
     */
    private static final int CbcrOffset = 8388608;
    private static final int GCbOff = 1024;
    private static final int GCrOff = 1536;
    private static final int GyOff = 256;
    /**
     * 2^15, which is 0.5 in the 2^Scalebits scale and matches the 32768 entry of the matrix.
     */
    private static final int Half = 32768;

    private static final int RCbOff = 768;
    private static final int RCrOff = 1280;
    private static final int RyOff = 0;

    private static final int TableSize = 2048;
    /**
     * Holds the two transforms in the order they were added, so apply maps RGB input to CMYK
     * output.
     */
    private final IccCmm iccConv;

    public MsYcckWriter(IPartialRawDataLoader rawDataAccumulator, Stream rgbStream, Stream cmykStream) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getYcck();

        iccConv = new IccCmm();
        try {
            // An unreadable RGB profile is replaced by the default RGB profile rather than failing
            // construction.
            iccConv.addXform(rgbStream);
        } catch (IccInvalidProfileException e) {
            iccConv.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
        }

        try {
            // Added after the RGB transform so the chain ends in CMYK; an invalid profile falls
            // back to the default CMYK profile.
            iccConv.addXform(cmykStream);
        } catch (IccInvalidProfileException e) {
            iccConv.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
        }
    }

    /// <summary>
    /// Converts the specified data.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="outputPixels">The output pixels.</param>
    /// <exception cref="IccInvalidPixelDimensionExeption">Invalid data.</exception>
    @Override
    protected void convert(final byte[] data, final byte[] outputPixels) {
        // Advances by 4 for every 3 input bytes, so outputPixels must hold at least data.length /
        // 3 * 4 bytes; for example, 6 input bytes fill 8 output bytes.
        int pixIdx = 0;
        // Data must hold whole triples, or the loop would index past its end.
        if (data.length % 3 != 0) {
            throw new IccInvalidPixelDimensionExeption();
        }

        // Reused for every pixel; apply overwrites res in place.
        double[] src = new double[3];
        double[] res = new double[4];
        for (int i = 0; i < data.length; i += 3) {
            // The & 0xff reads the signed byte as 0 to 255, so byte -1 becomes 255 and then 1.0.
            src[0] = (data[i] & 0xff) / 255.0;
            src[1] = (data[i + 1] & 0xff) / 255.0;
            src[2] = (data[i + 2] & 0xff) / 255.0;
            iccConv.apply(src, res);

            // Transform output is taken on a 0 to 1 scale; values outside it are caught by the
            // clamps below.
            double c = res[0] * 255.0;
            double m = res[1] * 255.0;
            double y = res[2] * 255.0;
            double k = res[3] * 255.0;

            // we're using the complements since the values are in the CMYK color space,
            // but we want to translate it to the YCbCrK.
            double r = 255.0 - clamp(c, 0.0, 255.0);
            double g = 255.0 - clamp(m, 0.0, 255.0);
            double b = 255.0 - clamp(y, 0.0, 255.0);

            // we use the CCIR 601 constants for conversion to YCbCrK
            double luma = (r * 0.299 + g * 0.587 + b * 0.114);
            // Example: with C=M=Y=0, r=g=b=255, so luma=255 and cb = 128 + 255 * (0.5 - 0.16874 -
            // 0.33126) = 128, and likewise cr = 128.
            double cb = (128 - 0.16874 * r - 0.33126 * g + 0.5 * b);
            double cr = (128 + 0.5 * r - 0.41869 * g - 0.08131 * b);
            // Clamping before inverting keeps every value in 0 to 255; the white example above
            // stores 0, 127, 127 and, for K=0, 255.
            outputPixels[pixIdx + 0] = Operators.castToByte(255.0 - clamp(luma, 0.0, 255.0), 14);
            outputPixels[pixIdx + 1] = Operators.castToByte(255.0 - clamp(cb, 0.0, 255.0), 14);
            outputPixels[pixIdx + 2] = Operators.castToByte(255.0 - clamp(cr, 0.0, 255.0), 14);
            // K passes through unmixed and is only rescaled, clamped and inverted.
            outputPixels[pixIdx + 3] = Operators.castToByte(255.0 - clamp(k, 0.0, 255.0), 14);
            pixIdx += 4;
        }
    }

    @Override
    protected byte[] doConvert(final int[] argbPixels) {
        int pixIdx = 0;
        // Four output bytes per input int; bits 24 to 31 (alpha) are never read.
        byte[] outputPixels = new byte[argbPixels.length * 4];
        double[] res = new double[4];
        for (int i = 0; i < argbPixels.length; i++) {
            int argb = argbPixels[i];
            // Takes R from bits 16 to 23, G from 8 to 15 and B from 0 to 7; for example,
            // 0xFF336699 gives 0.2, 0.4 and 0.6.
            double[] src = new double[] {
                    (((byte) ((argb >> 16) & 0xff)) & 0xff) / 255.0,
                    (((byte) ((argb >> 8) & 0xff)) & 0xff) / 255.0,
                    (((byte) (argb & 0xff)) & 0xff) / 255.0 };
            iccConv.apply(src, res);

            double c = res[0] * 255.0;
            double m = res[1] * 255.0;
            double y = res[2] * 255.0;
            double k = res[3] * 255.0;

            // we're using the complements since the values are in the CMYK color space,
            // but we want to translate it to the YCbCrK.
            double r = 255.0 - clamp(c, 0.0, 255.0);
            double g = 255.0 - clamp(m, 0.0, 255.0);
            double b = 255.0 - clamp(y, 0.0, 255.0);

            // we use the CCIR 601 constants for conversion to YCbCrK
            double luma = (r * 0.299 + g * 0.587 + b * 0.114);
            double cb = (128 - 0.16874 * r - 0.33126 * g + 0.5 * b);
            double cr = (128 + 0.5 * r - 0.41869 * g - 0.08131 * b);
            outputPixels[pixIdx + 0] = Operators.castToByte(255.0 - clamp(luma, 0.0, 255.0), 14);
            outputPixels[pixIdx + 1] = Operators.castToByte(255.0 - clamp(cb, 0.0, 255.0), 14);
            outputPixels[pixIdx + 2] = Operators.castToByte(255.0 - clamp(cr, 0.0, 255.0), 14);
            outputPixels[pixIdx + 3] = Operators.castToByte(255.0 - clamp(k, 0.0, 255.0), 14);
            pixIdx += 4;
        }

        return outputPixels;
    }

    private static double clamp(double value, double min, double max) {
        // A NaN fails both comparisons and is returned unchanged.
        return value < min ? min : value > max ? max : value;
    }

}
