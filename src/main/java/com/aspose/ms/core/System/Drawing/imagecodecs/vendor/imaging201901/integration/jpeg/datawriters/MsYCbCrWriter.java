/*
 * Converts RGB pixels to Y, Cb, Cr byte triples with integer arithmetic. It uses a shared lookup
 * table whose sections hold each channel's weighted contribution scaled by 65536. For each
 * component of a pixel, the three entries are summed and shifted down 16 bits. The raw-triple path
 * writes into the caller's buffer, and the ARGB path allocates its own.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class MsYCbCrWriter extends MsJpegDataWriter {

    /**
     * Initializes a new instance of the {@link MsYCbCrWriter} class.
     *
     * @param rawDataAccumulator The raw data accumulator.
     */
    public MsYCbCrWriter(IPartialRawDataLoader rawDataAccumulator) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getYCbCr();
    }

    @Override
    protected void convert(byte[] data, byte[] outputpixels) {
        // Three input bytes map to three output bytes, so a buffer of any other length is rejected
        // before anything is written.
        if (data.length != outputpixels.length) {
            throw new JpegException("Cannot convert colors.");
        }

        int outidx = 0;

        for (int i = 0; i < data.length; i += 3) {
            int r = data[i] & 0xFF;
            int g = data[i + 1] & 0xFF;
            int b = data[i + 2] & 0xFF;
            int Y, Cb, Cr;

            // Luma. The Half term in the blue entries rounds the shifted sum, so gray (128, 128,
            // 128) gives Y = 128.
            Y = (YCbCrTable[r + RyOff] + YCbCrTable[g + GyOff] + YCbCrTable[b + ByOff]) >> Scalebits;

            outputpixels[outidx++] = (byte) Y;

            // The blue-to-Cb entries include the 128 offset, so a neutral gray gives a Cb of about
            // 128.
            Cb = (YCbCrTable[r + RCbOff] + YCbCrTable[g + GCbOff] + YCbCrTable[b + BCbOff]) >> Scalebits;

            outputpixels[outidx++] = (byte) Cb;

            // Red-to-Cr reads the blue-to-Cb section, so this sum also carries the 128 offset and
            // the rounding term.
            Cr = (YCbCrTable[r + RCrOff] + YCbCrTable[g + GCrOff] + YCbCrTable[b + BCrOff]) >> Scalebits;

            outputpixels[outidx++] = (byte) Cr;

        }
    }

    @Override
    protected byte[] doConvert(int[] argbPixels) {
        // Three bytes per pixel, with alpha discarded.
        byte[] outputPixels = new byte[argbPixels.length * 3];

        int outidx = 0;
        for (int i = 0; i < argbPixels.length; i++) {
            int argb = argbPixels[i];
            byte r, g, b;
            int Y, Cb, Cr;

            r = (byte) ((argb >> 16) & 255);
            g = (byte) ((argb >> 8) & 255);
            b = (byte) (argb & 255);
            Y = (YCbCrTable[(r & 0xFF) + RyOff] + YCbCrTable[(g & 0xFF) + GyOff] + YCbCrTable[(b & 0xFF) + ByOff]) >> Scalebits;
            outputPixels[outidx++] = (byte) Y;

            Cb = (YCbCrTable[(r & 0xFF) + RCbOff] + YCbCrTable[(g & 0xFF) + GCbOff] + YCbCrTable[(b & 0xFF) + BCbOff]) >> Scalebits;
            outputPixels[outidx++] = (byte) Cb;

            Cr = (YCbCrTable[(r & 0xFF) + RCrOff] + YCbCrTable[(g & 0xFF) + GCrOff] + YCbCrTable[(b & 0xFF) + BCrOff]) >> Scalebits;
            outputPixels[outidx++] = (byte) Cr;
        }

        return outputPixels;
    }

    private static final int TableSize = 2048;

    private static final int Scalebits = 16;
    /**
     * Half of one unit at the 16-bit scale, used for rounding.
     */
    private static final int Half = 0x8000;

    private static final int RyOff = 0;
    private static final int GyOff = RyOff + 256;
    private static final int ByOff = GyOff + 256;
    private static final int RCbOff = ByOff + 256;
    private static final int GCbOff = RCbOff + 256;
    private static final int BCbOff = GCbOff + 256;
    // The R-to-Cr coefficient equals the B-to-Cb one, so both share a table section.
    private static final int RCrOff = BCbOff;
    private static final int GCrOff = BCbOff + 256;
    private static final int BCrOff = GCrOff + 256;
    /**
     * 128 shifted left 16 bits.
     */
    private static final int CbcrOffset = 0x800000;

    /**
     * Scales a coefficient to 16.16 fixed point, adding 0.5 for rounding before the conversion to
     * int.
     */
    private static int fix(double x) {
        return Operators.castToInt32(x * 65536.0 + 0.5, 14);
    }

    private static int[] generateTable() {
        int[] table = new int[TableSize];

        for (int i = 0; i <= 255; ++i) {
            table[i + RyOff] = fix(0.29900) * i;
            table[i + GyOff] = fix(0.58700) * i;
            table[i + ByOff] = fix(0.11400) * i + Half;
            table[i + RCbOff] = -fix(0.16874) * i;
            table[i + GCbOff] = -fix(0.33126) * i;
            // Blue-to-Cb also carries the 128 offset and a rounding term one less than Half. This
            // section doubles as the red-to-Cr section.
            table[i + BCbOff] = fix(0.50000) * i + CbcrOffset + Half - 1;
            table[i + GCrOff] = -fix(0.41869) * i;
            table[i + BCrOff] = -fix(0.08131) * i;
        }

        return table;
    }

    /**
     * Built once at class load and shared by every instance and both conversion paths.
     */
    protected static final int[] YCbCrTable = generateTable();
}
