/*
 * Offers two ways to turn YCbCr into RGB. convert uses 16-bit fixed-point chroma tables, built
 * once in the constructor, and writes four bytes per pixel through the shared range-limit table.
 * The three static helpers each compute one channel in float, then round and clamp it to 0..255.
 * They need no instance, and that is how YCbCrToIndexedConverter calls them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

/**
 * Converts YCbCr triplets, line by line, to R, G, B, A bytes with alpha always 0xFF; it
 * also provides floating-point per-channel helpers.
 */
public class YCbCrToRgba32PngConverter extends ColorConverter {
    //JFIF Code Colors Table
    private final static int Scalebits = 16;
    private final static int OneHalf = 1 << ((Scalebits) - 1);

    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    public YCbCrToRgba32PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                     Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
        this.buildTable();
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int sampleOffset = this.rangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = this.rangeLimitTable.getTable();

        // Triplets are read line by line, LineSize bytes apart from offset; output lines are
        // destinationBytesPerLine bytes apart from outputOffset.
        for (int j = 0; j < linesCount; j++) {
            int i = offset + LineSize * j;
            int resIdx = outputOffset + destinationBytesPerLine * j;
            // Each sample reads three source bytes and writes four output bytes, so
            // destinationBytesPerLine must allow at least 4 * samplesCount.
            for (int s = 0; s < samplesCount; s++, i += 3) {
                short y = (short) (data[i] & 0xff);
                short cb = (short) (data[i + 1] & 0xff);
                short cr = (short) (data[i + 2] & 0xff);

                outputData[resIdx++] = table[sampleOffset + y + this.CrRTab[cr]];
                // Only CbGTab includes OneHalf, so the two green terms are rounded together once.
                outputData[resIdx++] = table[sampleOffset + y + JpegUtils.rightShift(this.CbGTab[cb] + this.CrGTab[cr], Scalebits)];
                outputData[resIdx++] = table[sampleOffset + y + this.CbBTab[cb]];
                outputData[resIdx++] = (byte) 0xFF;
            }
        }
    }

    /**
     * Luma plus 1.402 times centered Cr. For example, y = 128 and cr = 255 give 128 + 1.402 * 127
     * = 306.05, which is clamped to 255.
     */
    public static byte yCbCrToRed(byte y, byte cb, byte cr) {
        float vr = (y & 0xFF) + 1.40200f * ((cr & 0xFF) - 128);
        // Values below 0 become 0 and values above 255 become 255; the rest round half up through
        // the +0.5 and truncation.
        return (byte) (0xFF & (vr < 0 ? 0 : (vr > 255 ? 255 : (int) (vr + 0.5f))));
    }

    public static byte yCbCrToGreen(byte y, byte cb, byte cr) {
        // Example: y = 128, cb = 128 and cr = 255 give 128 - 0 - 0.71414 * 127 = 37.30, which
        // rounds to 37.
        float vg = (y & 0xFF) - 0.34414f * ((cb & 0xFF) - 128) - 0.71414f * ((cr & 0xFF) - 128);
        return (byte) (0xFF & (vg < 0 ? 0 : (vg > 255 ? 255 : (int) (vg + 0.5f))));
    }

    public static byte yCbCrToBlue(byte y, byte cb, byte cr) {
        // Example: y = 100 and cb = 0 give 100 + 1.772 * -128 = -126.8, which is clamped to 0.
        float vb = (y & 0xFF) + 1.772f * ((cb & 0xFF) - 128);
        return (byte) (0xFF & (vb < 0 ? 0 : (vb > 255 ? 255 : (int) (vb + 0.5f))));
    }

    /**
     * Fixed point with 16 fraction bits, rounded; fix(0.71414) is 46802.
     */
    private static int fix(double x) {
        return (int) (x * (1L << Scalebits) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];

        // Entry i stands for chroma i - 128. CbGTab alone carries OneHalf, so the green sum built
        // from it and CrGTab is rounded once.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(fix(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(fix(1.77200) * x + OneHalf, Scalebits);
            this.CrGTab[i] = (-fix(0.71414)) * x;
            this.CbGTab[i] = (-fix(0.34414)) * x + OneHalf;
        }
    }
}
