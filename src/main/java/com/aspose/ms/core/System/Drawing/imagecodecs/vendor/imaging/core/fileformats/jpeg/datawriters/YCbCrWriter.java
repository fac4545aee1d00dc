/*
 * Converts packed ARGB pixels to three bytes each, Y, Cb and Cr, using the same fixed-point table
 * scheme as the grayscale writer. The constructor fills eight 256-entry sections once. convert
 * then needs three lookups and one 16-bit shift per output byte, with no floating point.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class YCbCrWriter extends JpegDataWriter {

    private final static int Scalebits = 16;
    private final static int BCbOff = 256 * 4 + 256;
    private final static int BCrOff = 256 * 4 + 256 * 3;
    private final static int ByOff = 256 * 2;
    /**
     * This is 128 shifted left 16 bits. It centers Cb and Cr on 128 and is carried only by the
     * blue Cb entries.
     */
    private final static int CbcrOffset = 128 * 65536;
    private final static int GCbOff = 256 * 4;
    private final static int GCrOff = 256 * 4 + 256 * 2;
    private final static int GyOff = 256;
    private final static int Half = 1 << (Scalebits - 1);
    private final static int RCbOff = 256 * 3;
    // The R->Cr coefficient equals the B->Cb one, so both share the same table entries
    private final static int RCrOff = 256 * 4 + 256;
    private final static int RyOff = 0;
    private final static int TableSize = 256 * 8;
    private final int[] rgbYccTable;

    public YCbCrWriter(final IPartialRawDataLoader rawDataAccumulator) {

        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getYCbCr();

        rgbYccTable = new int[TableSize];
        for (int i = 0; i <= 255; i++) {
            rgbYccTable[i + RyOff] = fix(0.29900) * i;
            rgbYccTable[i + GyOff] = fix(0.58700) * i;
            rgbYccTable[i + ByOff] = fix(0.11400) * i + Half;
            rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
            rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
            // The - 1 keeps the top result below 256. Pure blue gives 32768 * 255 + 8388608 +
            // 32767 = 16777215, which shifts to 255; 16777216 would give 256 and wrap to byte 0.
            rgbYccTable[i + BCbOff] = fix(0.50000) * i + CbcrOffset + Half - 1;
            rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
            rgbYccTable[i + BCrOff] = -fix(0.08131) * i;

        }
    }

    @Override
    protected void convert(final int[] data, final byte[] outputpixels) {

        // Requires exactly three output bytes per pixel, and any other length throws before
        // anything is written.
        if (data.length * 3 != outputpixels.length) {
            throw new IllegalArgumentException("Cannot convert colors.");
        }

        int outidx = 0;
        for (int i = 0; i < data.length; i++) {
            final int argb = data[i];
            byte r = (byte) ((argb >> 16) & 0xFF);
            byte g = (byte) ((argb >> 8) & 0xFF);
            byte b = (byte) ((argb) & 0xFF);

            outputpixels[outidx++] = (byte) ((rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff]
                + rgbYccTable[(b & 0xFF) + ByOff]) >> Scalebits);
            // The negative red and green Cb weights, 11059 and 21709, sum to 32768. Any gray pixel
            // therefore gets Cb = (8388608 + 32767) >> 16 = 128.
            outputpixels[outidx++] = (byte) ((rgbYccTable[(r & 0xFF) + RCbOff] + rgbYccTable[(g & 0xFF) + GCbOff]
                + rgbYccTable[(b & 0xFF) + BCbOff]) >> Scalebits);
            // Red read through RCrOff picks up the offset and the rounding term. The green and
            // blue Cr weights, 27439 and 5329, also sum to 32768, so gray gives Cr = 128.
            outputpixels[outidx++] = (byte) ((rgbYccTable[(r & 0xFF) + RCrOff] + rgbYccTable[(g & 0xFF) + GCrOff]
                + rgbYccTable[(b & 0xFF) + BCrOff]) >> Scalebits);
        }
    }

    private static int fix(final double x) {
        return (int) ((x * (1L << Scalebits)) + 0.5);
    }
}
