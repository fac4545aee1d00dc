/*
 * Converts YCbCr triplets, line by line, into 16-bit pixels made of three 5-bit channels, written
 * low byte first. Chroma terms come from four 256-entry tables that the constructor builds once.
 * Each channel sum is offset by the range-limit table's sample offset before the lookup, and the
 * resulting 8-bit value is then scaled down to 0..31.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

public class YCbCrToRgb16Converter extends ColorConverter {

    private final static int Scalebits = 16;
    private final static int ByteMask = 0x1f;
    private final static int OneHalf = 1 << ((Scalebits) - 1);
    private final static int SampleSize = 3;

    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    /**
     * Lookup tables indexed by the raw Cb or Cr byte; entry i holds the fixed-point term for
     * chroma i - 128.
     */
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    public YCbCrToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle,
                                 PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
        this.buildTable();
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int sampleOffset = this.rangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = this.rangeLimitTable.getTable();


        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + this.LineSize * j;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                short y = (short) (data[byteIndex++] & 0xff);
                short cb = (short) (data[byteIndex++] & 0xff);
                short cr = (short) (data[byteIndex++] & 0xff);

                byte r = table[sampleOffset + y + this.CrRTab[cr]];
                // Green adds two table terms and rounds once, because only CbGTab carries OneHalf;
                // the sum is shifted down by Scalebits here.
                byte g = table[sampleOffset + y + JpegUtils.rightShift(this.CbGTab[cb] + this.CrGTab[cr], Scalebits)];
                byte b = table[sampleOffset + y + this.CbBTab[cb]];

                // Each 8-bit channel is divided by 8.2258..., rounded and masked to 5 bits: 255
                // gives 31, and 128 gives 15.56 + 0.5, which becomes 16. Blue fills bits 0-4,
                // green bits 5-9 and red bits 10-14, and bit 15 stays 0.
                int reverseVal = (ByteMask & (int) (((b & 0xFF)) / 8.225806451612904 + 0.5)) | ((ByteMask & (int) (((g & 0xFF)) / 8.225806451612904 + 0.5)) << 5) | ((ByteMask & (int) (((r & 0xFF)) / 8.225806451612904 + 0.5)) << 10);

                // Two bytes per pixel, low byte first, so each line needs 2 * samplesCount bytes
                // of output.
                outputData[destOffset++] = (byte) (reverseVal & 0xFF);
                outputData[destOffset++] = (byte) ((reverseVal & 0xFF00) >> 8);
            }
        }
    }

    /**
     * Converts a coefficient to fixed point with 16 fraction bits, rounded; fix(0.34414) is 22553.
     */
    private static int fix(double x) {
        return (int) (x * (1L << Scalebits) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];

        // All 256 entries are filled, with x going from -128 to 127. At index 128, x is 0, so the
        // red and blue terms are OneHalf shifted down by Scalebits, which is 0.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(fix(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(fix(1.77200) * x + OneHalf, Scalebits);
            this.CrGTab[i] = (-fix(0.71414)) * x;
            this.CbGTab[i] = (-fix(0.34414)) * x + OneHalf;
        }
    }
}
