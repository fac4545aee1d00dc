/*
 * Turns interleaved YCbCr source lines into 24-bit output using fixed-point arithmetic with 13
 * fraction bits. The constructor builds four chroma tables once. convert then adds the luma byte
 * and a table term for each channel, and reads the output byte from the shared range-limit table
 * at its sample offset.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

/**
 * Converts YCbCr triplets, line by line, to 3 bytes per pixel in B, G, R order.
 */
public class YCbCrToRgb24Converter extends ColorConverter {
    //JFIF Code Colors Table
    private final static int Scalebits = 13;
    /**
     * Rounding constant, half of one unit at 13 bits: 4096.
     */
    private final static int OneHalf = 1 << ((Scalebits) - 1);

    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    public YCbCrToRgb24Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                 Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
        this.buildTable();
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // The offset and table are fetched once per call and reused for every pixel.
        int sampleOffset = this.rangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = this.rangeLimitTable.getTable();

        for (int j = 0; j < linesCount; j++) {
            // Source lines are LineSize bytes apart, so padding at the end of a line is skipped.
            int byteIndex = offset + this.LineSize * j;
            int resIdx = j * destinationBytesPerLine + outputOffset;
            for (int i = 0; i < samplesCount; i++) {
                short y = (short) (data[byteIndex++] & 0xff);
                short cb = (short) (data[byteIndex++] & 0xff);
                short cr = (short) (data[byteIndex++] & 0xff);

                // Luma plus the chroma term can fall below 0 or rise above 255, for example when
                // cb is under 128. The sum is moved by sampleOffset before it indexes the table.
                outputData[resIdx++] = table[sampleOffset + y + this.CbBTab[cb]];
                // Only CbGTab holds OneHalf, so the two green terms are rounded once and then
                // shifted down by 13 bits.
                outputData[resIdx++] = table[sampleOffset + y + JpegUtils.rightShift(this.CbGTab[cb] + this.CrGTab[cr], Scalebits)];
                outputData[resIdx++] = table[sampleOffset + y + this.CrRTab[cr]];
            }
        }
    }

    /**
     * At 13 bits, FIX(1.40200) is 1.402 * 8192 + 0.5 = 11485.68, truncated to 11485.
     */
    private static int FIX(double x) {
        return (int) ((x * (1L << Scalebits)) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(FIX(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(FIX(1.77200) * x + OneHalf, Scalebits);
            // CrGTab has no rounding term; the OneHalf in CbGTab supplies the single rounding for
            // their sum.
            this.CrGTab[i] = (-FIX(0.71414)) * x;
            this.CbGTab[i] = (-FIX(0.34414)) * x + OneHalf;
        }
    }
}
