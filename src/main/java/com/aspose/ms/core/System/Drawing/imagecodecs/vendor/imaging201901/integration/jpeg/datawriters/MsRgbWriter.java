/*
 * Emits RGB bytes unchanged. Raw R, G, B triples are copied as they are, and each packed ARGB int
 * is unpacked to its R, G and B bytes with alpha dropped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

public class MsRgbWriter extends MsJpegDataWriter {

    /**
     * Initializes a new instance of the {@link MsRgbWriter} class.
     *
     * @param rawDataAccumulator The raw data accumulator.
     */
    public MsRgbWriter(IPartialRawDataLoader rawDataAccumulator) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getRgb24BppPng();
    }

    @Override
    protected void convert(byte[] data, byte[] outputpixels) {
        // Copies all of data starting at index 0, so the output buffer must be at least
        // data.length bytes long.
        System.arraycopy(data, 0, outputpixels, 0, data.length);
    }

    @Override
    protected byte[] doConvert(int[] argbPixels) {
        // Three bytes per pixel, in R, G, B order, taken from bits 16-23, 8-15 and 0-7.
        byte[] outputPixels = new byte[argbPixels.length * 3];

        int dataIdx = 0;
        for (int i = 0; i < argbPixels.length; i++) {
            int argb = argbPixels[i];

            outputPixels[dataIdx++] = (byte)((argb >> 16) & 255);
            outputPixels[dataIdx++] = (byte)((argb >> 8) & 255);
            outputPixels[dataIdx++] = (byte)(argb & 255);
        }

        return outputPixels;
    }
}
