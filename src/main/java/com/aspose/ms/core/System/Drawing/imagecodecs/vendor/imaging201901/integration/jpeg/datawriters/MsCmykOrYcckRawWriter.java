/*
 * Copies packed four-channel pixels to bytes with no color math. Each int from the ARGB path is
 * split into its four bytes, highest first, so every pixel becomes four output bytes in the format
 * given to the constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

public class MsCmykOrYcckRawWriter extends MsJpegDataWriter {

    public MsCmykOrYcckRawWriter(IPartialRawDataLoader rawDataAccumulator, PixelDataFormat pixelDataFormat) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = pixelDataFormat;
    }

    @Override
    protected void convert(byte[] data, byte[] outputpixels) {

    }

    @Override
    protected byte[] doConvert(int[] argbPixels) {
        // Four bytes per int. For example, 0x11223344 is written as 0x11, 0x22, 0x33, 0x44, and
        // the top byte is kept rather than dropped as alpha.
        byte[] outputPixels = new byte[argbPixels.length * 4];
        int outidx = 0;
        for (int i = 0; i < argbPixels.length; i++) {
            int cmyk = argbPixels[i];
            byte c = (byte)((cmyk >> 24) & 255);
            byte m = (byte)((cmyk >> 16) & 255);
            byte y = (byte)((cmyk >> 8) & 255);
            byte k = (byte)(cmyk & 255);

            outputPixels[outidx++] = c;
            outputPixels[outidx++] = m;
            outputPixels[outidx++] = y;
            outputPixels[outidx++] = k;
        }

        return outputPixels;
    }
}
