/*
 * Converts RGB pixels to one luma byte each, using a fixed-point table built once at class load.
 * Each channel value indexes its own 256-entry section, which holds the weighted value scaled by
 * 65536. The three entries are summed and shifted down 16 bits, and both the raw-triple and the
 * ARGB paths share the table.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class MsGrayscaleWriter extends MsJpegDataWriter {
    public MsGrayscaleWriter(IPartialRawDataLoader rawDataAccumulator) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getGrayscale();
    }

    @Override
    protected void convert(byte[] data, byte[] outputpixels) {
        int pixIdx = 0;
        // Each input triple yields one output byte at the next index, so the buffer needs one byte
        // per three input bytes.
        int[] rgbYccTable = RgbYccTable;
        for (int i = 0; i < data.length; i += 3) {
            byte r = data[i];
            byte g = data[i + 1];
            byte b = data[i + 2];

            // The blue entries carry the Half term, so the shift rounds instead of truncating.
            // White (255, 255, 255) gives 255.
            outputpixels[pixIdx++] = (byte)((rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff] + rgbYccTable[(b & 0xFF) + ByOff]) >> Scalebits);
        }
    }

    @Override
    protected byte[] doConvert(int[] argbPixels) {
        int pixIdx = 0;
        // Alpha is dropped, leaving one luma byte per ARGB pixel.
        byte[] outputpixels = new byte[argbPixels.length];
        int[] rgbYccTable = RgbYccTable;
        for (int i = 0; i < argbPixels.length; i++) {
            int argb = argbPixels[i];
            byte r, g, b;

            r = (byte)((argb >> 16) & 255);
            g = (byte)((argb >> 8) & 255);
            b = (byte)(argb & 255);

            outputpixels[pixIdx++] = (byte)((rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff] + rgbYccTable[(b & 0xFF) + ByOff]) >> Scalebits);
        }

        return outputpixels;
    }

    /**
     * Eight 256-entry sections fit in 2048 entries.
     */
    private static final int TableSize = 2048;

    private static final int Scalebits = 16;

    /**
     * Half of one unit at the 16-bit scale.
     */
    private static final int Half = 0x8000;

    private static final int RyOff = 0;

    private static final int GyOff = RyOff + 256;

    private static final int ByOff = GyOff + 256;

    private static final int RCbOff = ByOff + 256;

    private static final int GCbOff = RCbOff + 256;

    private static final int BCbOff = GCbOff + 256;

    private static final int GCrOff = BCbOff + 256;

    private static final int BCrOff = GCrOff + 256;

    /**
     * 128 in fixed point, which centers chroma values at 128.
     */
    private static final int CbcrOffset = 128 << Scalebits;

    /**
     * Scales a coefficient to 16.16 fixed point, adding 0.5 before the conversion, so 0.299
     * becomes about 19595.
     */
    private static int fix(double x) {
        return Operators.castToInt32(x * 65536.0 + 0.5, 14);
    }

    private static final int[] RgbYccTable;

    static {
        int[] rgbYccTable = new int[TableSize];

        // Each section holds the coefficient times i, so one lookup replaces a multiplication per
        // pixel.
        for (int i = 0; i <= 255; ++i) {
            rgbYccTable[i + RyOff] = fix(0.29900) * i;
            rgbYccTable[i + GyOff] = fix(0.58700) * i;
            rgbYccTable[i + ByOff] = fix(0.11400) * i + Half;
            rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
            rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
            rgbYccTable[i + BCbOff] = fix(0.50000) * i + CbcrOffset + Half - 1;
            rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
            rgbYccTable[i + BCrOff] = -fix(0.08131) * i;
        }

        RgbYccTable = rgbYccTable;
    }
}
