/*
 * Prepares raw CMYK or CMYK-with-alpha byte data for a TIFF writer. The constructor turns the
 * options' RGB background color into CMYK bytes once. The byte convert then either passes the
 * pixels through as the writer's buffer or flattens five-channel pixels onto that background,
 * leaving four channels. The int convert is not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffByteConverterWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

public class RawCmykColorConverter extends TiffByteConverterWriter.TiffColorConverter {
    /**
     * Background as C, M, Y, K bytes, used wherever alpha is below 255.
     */
    private final byte[] background;
    private final RawDataSettings settings;

    // Porter-Duff "source-over" blend mode
    private static void alphaBlending(byte[] inPixels, byte[] outPixels, byte[] background) {
        // Input is read in five-byte groups C, M, Y, K, A and written in four-byte groups, so
        // outPixels must hold four fifths of the input length.
        int j = 0;
        for (int i = 0; i < inPixels.length; i += 5) {
            byte a = inPixels[i + 4];
            byte c = inPixels[i], m = inPixels[i + 1], y = inPixels[i + 2], k = inPixels[i + 3];
            switch (a) {
                case -1: // 255
                    outPixels[j++] = c;
                    outPixels[j++] = m;
                    outPixels[j++] = y;
                    outPixels[j++] = k;
                    break;
                case 0: // BackgroundColor
                    outPixels[j++] = background[0];
                    outPixels[j++] = background[1];
                    outPixels[j++] = background[2];
                    outPixels[j++] = background[3];
                    break;
                default:
                    // Each channel is value*a/255 plus background*(255-a)/255; for a=128, c=200
                    // and a zero background the sum is about 100.4 before the cast.
                    double adiv = (a & 0xff) / 255.0;
                    // ~a & 0xff equals 255 minus the unsigned alpha.
                    double inva = (~a & 0xff) / 255.0;
                    outPixels[j++] = Operators.castToByte(((c & 0xff) * adiv + (background[0] & 0xff) * inva), 14);
                    outPixels[j++] = Operators.castToByte(((m & 0xff) * adiv + (background[1] & 0xff) * inva), 14);
                    outPixels[j++] = Operators.castToByte(((y & 0xff) * adiv + (background[2] & 0xff) * inva), 14);
                    outPixels[j++] = Operators.castToByte(((k & 0xff) * adiv + (background[3] & 0xff) * inva), 14);
                    break;
            }
        }
    }

    public RawCmykColorConverter(TiffOptions options, int width, int height, int rowsPerStrip,
                                 RawDataSettings settings) {
        // When no settings are given, 4 bits per pixel are passed to the base class, and the convert
        // method treats the data as CMYK without alpha.
        super(options, width, height, rowsPerStrip,settings != null? settings.getPixelDataFormat().getBitsPerPixel() : 4);
        this.settings = settings;
        this.background = backgroundColorToCmyk(options.getBackgroundColor().Clone());
    }

    @Override
    protected void convert(byte[] pixels, int colorIndex, int count) {
        if (settings == null || PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyk())) { // 4 channels without alpha
            // CMYK data, or data with no settings at all, is handed to the writer as is, sharing
            // the caller's array.
            buffer = pixels;
        } else if (PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyka())) { // 5 channels with alpha
            // Integer division drops any trailing partial pixel: 23 bytes give 4 whole pixels and
            // a 16-byte buffer.
            buffer = new byte[(pixels.length / 5) * 4];
            alphaBlending(pixels, buffer, background);
        }
        // Sets the base class index to the end of the new buffer.
        bufferIndex = buffer.length;
    }

    @Override
    protected void convert(int[] pixels, int colorIndex, int count) {
        throw new NotImplementedException();
    }

    private byte[] backgroundColorToCmyk(Color backgroundColor) {
        double c = 1.0 - (backgroundColor.getR() & 0xff) / 255.0;
        double m = 1.0 - (backgroundColor.getG() & 0xff) / 255.0;
        double y = 1.0 - (backgroundColor.getB() & 0xff) / 255.0;
        // K takes the smallest of C, M and Y, and the other three are then rescaled by 1 - K.
        double k = msMath.min(msMath.min(c, m), y);

        // Near-black skips the division by 1 - K: black (0,0,0) gives C=M=Y=0 and K=255, while red
        // (255,0,0) gives C=0, M=255, Y=255 and K=0.
        if (msMath.abs(k - 1.0) < 0.001) {
            c = m = y = 0.0;
        } else {
            c = (c - k) / (1.0 - k);
            m = (m - k) / (1.0 - k);
            y = (y - k) / (1.0 - k);
        }

        byte[] outputData = new byte[4];
        // Each value is clamped to 0..255 before the byte cast; white maps to all zeros.
        outputData[0] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * c)), 14);
        outputData[1] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * m)), 14);
        outputData[2] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * y)), 14);
        outputData[3] = Operators.castToByte(msMath.max(0.0, msMath.min(255.0, 255.0 * k)), 14);
        return outputData;
    }
}
