/*
 * Copies the red, green and blue bytes of packed ARGB pixels into 24-bit RGB output and drops
 * alpha.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class RgbWriter extends JpegDataWriter {

    public RgbWriter(final IPartialRawDataLoader rawDataAccumulator) {

        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getRgb24BppPng();
    }

    /**
     * Writes three bytes per pixel in R, G, B order with no length check. outputpixels needs at
     * least 3 * data.length bytes, or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    protected void convert(final int[] data, final byte[] outputpixels) {

        int outidx = 0;
        for (int i = 0; i < data.length; i++) {
            final int argb = data[i];
            byte red = (byte) ((argb >> 16) & 0xFF);
            byte green = (byte) ((argb >> 8) & 0xFF);
            byte blue = (byte) ((argb) & 0xFF);
            outputpixels[outidx++] = red;
            outputpixels[outidx++] = green;
            outputpixels[outidx++] = blue;
        }
    }
}
