/*
 * Turns RGB pixels into four inverted CMYK bytes per pixel, each stored as 255 times one minus the
 * ink amount, and hands them to the wrapped loader. The constructor builds an ICC transform chain
 * only when both profile streams are given. If a stream fails to parse as a profile, it falls back
 * to the default RGB or CMYK profile. Both the raw-byte and the ARGB entry points check for that
 * chain and use it when present; otherwise they use a plain formula that derives black from the
 * brightest channel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidPixelDimensionExeption;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class MsCmykWriter extends MsJpegDataWriter {

    /**
     * Initializes a new instance of the {@link MsCmykWriter} class.
     *
     * @param rawDataAccumulator The raw data accumulator.
     * @param rgbStream The RGB color profile.
     * @param cmykStream The CMYK color profile.
     */
    public MsCmykWriter(IPartialRawDataLoader rawDataAccumulator, Stream rgbStream, Stream cmykStream) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getCmyk();

        // If either stream is null, no converter exists and every later conversion takes the
        // formula path.
        if (rgbStream != null && cmykStream != null) {
            iccConverter = new IccCmm();
            try {
                // The RGB profile is added before the CMYK one. A stream that raises an
                // invalid-profile error is replaced by the default RGB profile instead of failing
                // the writer.
                iccConverter.addXform(rgbStream);
            } catch (IccInvalidProfileException e) {
                iccConverter.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
            }

            try {
                iccConverter.addXform(cmykStream);
            } catch (IccInvalidProfileException ex) {
                iccConverter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
            }
        }
    }

    @Override
    protected void convert(byte[] data, byte[] outputPixels) {
        if (iccConverter != null) {
            convertRgbToCmyk(data, outputPixels, iccConverter);
        } else {
            convertRgbToCmyk(data, outputPixels);
        }
    }

    @Override
    protected byte[] doConvert(int[] argbPixels) {
        if (iccConverter != null) {
            return convertRgbToCmyk(argbPixels, iccConverter);
        } else {
            return convertRgbToCmyk(argbPixels);
        }
    }

    /**
     * Reads the raw chunk as consecutive R, G, B bytes and writes four bytes per triple into the
     * caller's buffer, starting at index 0.
     */
    private void convertRgbToCmyk(byte[] data, byte[] outputPixels, IccCmm converter) {
        int pixIdx = 0;

        // Data must hold whole triples, or the loop would index past its end.
        if (data.length % 3 != 0) {
            // Invalid pixel dimension specified.
            throw new IccInvalidPixelDimensionExeption();
        }

        // Both arrays are reused for every pixel, and apply fills res with four components on each
        // call.
        double[] src = new double[3];
        double[] res = new double[4];

        for (int i = 0; i < data.length; i += 3) {
            // Masking with 0xFF reads each byte as 0..255 before scaling to 0..1, so 200 becomes
            // about 0.784 instead of a negative value.
            src[0] = (data[i] & 0xFF) / 255.0;
            src[1] = (data[i + 1] & 0xFF) / 255.0;
            src[2] = (data[i + 2] & 0xFF) / 255.0;
            converter.apply(src, res);

            double c, m, y, k;

            c = res[0];
            m = res[1];
            y = res[2];
            k = res[3];

            // Components are inverted and clamped. An ICC result of 0.2 becomes 255 times 0.8,
            // which is 204, and results outside 0..1 are held at 0 or 255 before narrowing to a
            // byte.
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - c), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - m), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - y), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - k), 0, 255), 14);
        }
    }

    /**
     * Same as the byte path, but for packed ARGB ints. The alpha byte is ignored, and the output
     * array is allocated here at four bytes per pixel.
     */
    private byte[] convertRgbToCmyk(int[] pixels, IccCmm converter) {
        int pixIdx = 0;
        byte[] outputPixels = new byte[pixels.length * 4];

        double[] src = new double[3];
        double[] res = new double[4];

        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            byte r, g, b;

            r = (byte) ((argb >> 16) & 255);
            g = (byte) ((argb >> 8) & 255);
            b = (byte) (argb & 255);

            src[0] = (r & 0xFF) / 255.0;
            src[1] = (g & 0xFF) / 255.0;
            src[2] = (b & 0xFF) / 255.0;
            converter.apply(src, res);

            double c, m, y, k;

            c = res[0];
            m = res[1];
            y = res[2];
            k = res[3];

            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - c), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - m), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - y), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - k), 0, 255), 14);
        }

        return outputPixels;
    }

    /**
     * Formula path for raw chunks. It expects whole R, G, B triples and fills four bytes per
     * triple.
     */
    private void convertRgbToCmyk(byte[] data, byte[] outputPixels) {
        int pixIdx = 0;
        for (int i = 0; i < data.length; i += 3) {
            double r = (data[i] & 0xFF) / 255.0;
            double g = (data[i + 1] & 0xFF) / 255.0;
            double b = (data[i + 2] & 0xFF) / 255.0;
            // Black is one minus the brightest channel. Pure red (255, 0, 0) gives k = 0, c = 0
            // and m = y = 1, which is stored as 255, 0, 0, 255.
            double k = 1 - msMath.max(b, msMath.max(r, g));
            double c = 0, m = 0, y = 0;

            // When all channels are near zero, 1 - k is near zero, so c, m and y are set to 0
            // instead. Pure black is stored as 255, 255, 255, 0.
            if (msMath.abs(k - 1) < 0.001) {
                // avoid division by zero
                c = m = y = 0;
            } else {
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - c), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - m), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - y), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - k), 0, 255), 14);
        }
    }

    private byte[] convertRgbToCmyk(int[] pixels) {
        int pixIdx = 0;
        byte[] outputPixels = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            byte r, g, b;

            r = (byte) ((argb >> 16) & 255);
            g = (byte) ((argb >> 8) & 255);
            b = (byte) (argb & 255);

            // Same formula as the raw path, with the alpha byte of each ARGB value discarded.
            double dr = (r & 0xFF) / 255.0;
            double dg = (g & 0xFF) / 255.0;
            double db = (b & 0xFF) / 255.0;

            double k = 1 - msMath.max(db, msMath.max(dr, dg));
            double y, m, c;
            if (msMath.abs(k - 1) < 0.001) {
                // avoid division by zero
                c = m = y = 0;
            } else {
                c = (1 - dr - k) / (1 - k);
                m = (1 - dg - k) / (1 - k);
                y = (1 - db - k) / (1 - k);
            }

            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - c), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - m), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - y), 0, 255), 14);
            outputPixels[pixIdx++] = Operators.castToByte(clamp(255 * (1 - k), 0, 255), 14);
        }

        return outputPixels;
    }

    /**
     * Returns min or max when value lies outside them, and value itself otherwise.
     */
    private static double clamp(double value, double min, double max) {
        return (value < min) ? min : (value > max) ? max : value;
    }

    /**
     * ICC transform chain, or null when a profile stream was missing, which selects the formula
     * paths.
     */
    private IccCmm iccConverter;
}
