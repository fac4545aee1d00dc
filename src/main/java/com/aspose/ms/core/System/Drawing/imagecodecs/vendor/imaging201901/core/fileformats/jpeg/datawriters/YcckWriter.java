/*
 * Converts 8-bit RGB pixels into four-byte YCCK pixels for the JPEG encoder, going through CMYK.
 * Each pixel is normalized to 0–1 and passed through an ICC colour-management pipeline built from
 * an RGB profile and a CMYK profile. The C, M and Y results are inverted to additive values and
 * turned into Y, Cb and Cr with the CCIR 601 weights that YCbCrWriter exposes. Those three values
 * are written inverted, followed by inverted K. The constructor assembles the pipeline that both
 * convert overloads then apply with the same per-pixel arithmetic.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidPixelDimensionExeption;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class YcckWriter extends JpegDataWriter {
    private static final int Scalebits = 16;

    private static final int BCbOff = 1280;
    private static final int BCrOff = 1792;
    private static final int ByOff = 512;

    private static final int CbcrOffset = 128 << Scalebits;
    private static final int GCbOff = 1024;
    private static final int GCrOff = 1536;
    private static final int GyOff = 256;
    private static final int Half = 1 << (Scalebits - 1);
    private static final int RCbOff = 768;
    private static final int RCrOff = 1280;
    private static final int RyOff = 0;
    private static final int TableSize = 256 * 8;

    /**
     * Colour-management object holding the RGB transform first and the CMYK transform second, in
     * the order the constructor adds them.
     */
    private final IccCmm iccConv;

    /**
     *
     * @param rawDataAccumulator Accumulator with RGB data
     * @param rgbStream RGB profile stream
     * @param cmykStream CMYK profile stream
     */
    public YcckWriter(IPartialRawDataLoader rawDataAccumulator, Stream rgbStream, Stream cmykStream) {
        // Sets the inherited data source and declares YCCK as the target pixel format.
        this.dataLoader = rawDataAccumulator;
        this.targetPixelSettings = PixelDataFormat.getYcck();
        this.iccConv = new IccCmm();
        try {
            // If the supplied RGB profile is rejected as invalid, the default RGB profile is added
            // in its place, so the pipeline keeps two steps; other exceptions are not caught.
            this.iccConv.addXform(rgbStream);
        }
        catch (IccInvalidProfileException e) {
            this.iccConv.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
        }
        try {
            this.iccConv.addXform(cmykStream);
        }
        catch (IccInvalidProfileException e){
            this.iccConv.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
        }
    }

    @Override
    protected void convert(byte data[], byte outputPixels[]) {
        int pixIdx = 0;
        // Input must hold whole 3-byte pixels; output is written four bytes per pixel, so
        // outputPixels needs 4/3 of the input length.
        if (data.length % 3 != 0)
            throw new IccInvalidPixelDimensionExeption();

        // Reused for every pixel: three normalized inputs and the four CMYK results of the
        // transform.
        double[] src = new double[3];
        double[] res = new double[4];

        for (int i = 0; i < data.length;) {
            // Dividing by 255 gives the 0–1 range the transform works in; for example, 128 becomes
            // about 0.502.
            src[0] = ((double)(data[i++] & 0xff)) / 255;
            src[1] = ((double)(data[i++] & 0xff)) / 255;
            src[2] = ((double)(data[i++] & 0xff)) / 255;
            this.iccConv.apply(src, res);
            // Results are scaled back to 0–255; clamping is done where each value is used, so
            // out-of-range transform outputs cannot reach the bytes.
            double c = res[0]*255;
            double m = res[1]*255;
            double y = res[2]*255;
            double k = res[3]*255;

            // Inverting C, M and Y gives additive values; C = 0 gives r = 255.
            final double r = 255 - clamp(c, 0, 255);
            final double g = 255 - clamp(m, 0, 255);
            final double b = 255 - clamp(y, 0, 255);

            final double luma = r * YCbCrWriter.Ccir601LumaRed
                    + g * YCbCrWriter.Ccir601LumaGreen
                    + b * YCbCrWriter.Ccir601LumaBlue;

            // Same coefficients as YCbCrWriter's table; because 0.16874 + 0.33126 = 0.5, equal r,
            // g and b give cb = 128.
            final double cb = 128 - 0.16874 * r - 0.33126 * g + 0.500 * b;
            final double cr = 128 + 0.500 * r - 0.41869 * g - 0.08131 * b;

            // Every channel is stored inverted. If the profile maps a pixel to C = M = Y = K = 0,
            // then r = g = b = 255, luma is about 255 and cb = cr = 128, so the bytes are about 0,
            // 127, 127 and 0xff.
            outputPixels[pixIdx + 0] = Operators.castToByte(255 - clamp(luma, 0, 255), 14);
            outputPixels[pixIdx + 1] = Operators.castToByte(255 - clamp(cb, 0, 255), 14);
            outputPixels[pixIdx + 2] = Operators.castToByte(255 - clamp(cr, 0, 255), 14);
            outputPixels[pixIdx + 3] = Operators.castToByte(255 - clamp(k, 0, 255), 14);
            pixIdx += 4;
        }
    }

    /**
     * Same arithmetic as the byte overload, but it reads packed ARGB ints, ignores alpha, and
     * returns a new array of four bytes per pixel.
     */
    @Override
    protected byte[] convert(int argbPixels[]) {
        int pixIdx = 0;

        final byte[] outputPixels = new byte[argbPixels.length * 4];

        double[] res = new double[4];

        for (int i = 0; i < argbPixels.length; i++) {
            final int argb = argbPixels[i];
            // A new three-element source array is made for each pixel; the byte cast and mask
            // leave each channel as 0–255.
            double[] src = new double[]{
                ((double)((byte) ((argb >> 16) & 0xff) & 0xff)) / 255,
                ((double)((byte) ((argb >> 8) & 0xff) & 0xff)) / 255,
                ((double)((byte) ((argb) & 0xff) & 0xff)) / 255
            };

            this.iccConv.apply(src, res);

            double c = res[0]*255;
            double m = res[1]*255;
            double y = res[2]*255;
            double k = res[3]*255;

            final double r = 255 - clamp(c, 0, 255);
            final double g = 255 - clamp(m, 0, 255);
            final double b = 255 - clamp(y, 0, 255);

            final double luma = r * YCbCrWriter.Ccir601LumaRed
                    + g * YCbCrWriter.Ccir601LumaGreen
                    + b * YCbCrWriter.Ccir601LumaBlue;

            final double cb = 128 - 0.16874 * r - 0.33126 * g + 0.500 * b;
            final double cr = 128 + 0.500 * r - 0.41869 * g - 0.08131 * b;

            outputPixels[pixIdx + 0] = Operators.castToByte(255 - clamp(luma, 0, 255), 14);
            outputPixels[pixIdx + 1] = Operators.castToByte(255 - clamp(cb, 0, 255), 14);
            outputPixels[pixIdx + 2] = Operators.castToByte(255 - clamp(cr, 0, 255), 14);
            outputPixels[pixIdx + 3] = Operators.castToByte(255 - clamp(k, 0, 255), 14);
            pixIdx += 4;
        }
        return outputPixels;
    }

    /**
     * Returns min below the range, max above it, and the value otherwise; NaN fails both
     * comparisons and is returned unchanged.
     */
    private static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

}
