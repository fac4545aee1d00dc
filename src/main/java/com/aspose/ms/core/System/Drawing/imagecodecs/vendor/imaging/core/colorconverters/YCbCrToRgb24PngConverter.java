/*
 * Converts YCbCr triplets into 3-byte pixels using chroma tables with 16 fraction bits, which the
 * constructor builds once. For each pixel, convert adds the luma byte to a table term per channel
 * and reads the output byte from the shared range-limit table at its sample offset.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

/**
 * Converts YCbCr triplets, line by line, to 3 bytes per pixel in R, G, B order.
 */
public class YCbCrToRgb24PngConverter extends ColorConverter {
    //JFIF Code Colors Table
    private final static int Scalebits = 16;
    private final static int OneHalf = 1 << ((Scalebits) - 1);


    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    public YCbCrToRgb24PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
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
            // i advances three bytes per sample, so samplesCount * 3 bytes are read from each
            // line; any bytes after that, up to LineSize, are skipped.
            for (int s = 0; s < samplesCount; s++, i += 3) {
                // Masking with 0xff gives 0..255, so each byte can index the 256-entry tables
                // directly.
                short y = (short) (data[i] & 0xff);
                short cb = (short) (data[i + 1] & 0xff);
                short cr = (short) (data[i + 2] & 0xff);

                // Red depends only on Cr; blue, two lines below, depends only on Cb.
                outputData[resIdx++] = table[sampleOffset + y + this.CrRTab[cr]];
                // Green needs both chroma terms, and their sum is rounded once by the OneHalf
                // stored in CbGTab.
                outputData[resIdx++] = table[sampleOffset + y + JpegUtils.rightShift(this.CbGTab[cb] + this.CrGTab[cr], Scalebits)];
                outputData[resIdx++] = table[sampleOffset + y + this.CbBTab[cb]];
            }
        }
    }

    /**
     * Fixed point with 16 fraction bits, rounded; fix(1.77200) is 116130.
     */
    private static int fix(double x) {
        return (int) ((x * (1L << Scalebits)) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];

        // Entry i stands for chroma i - 128, so the raw byte is the index. CrGTab carries no
        // OneHalf, so rounding is added only once to the green sum.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(fix(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(fix(1.77200) * x + OneHalf, Scalebits);
            this.CrGTab[i] = (-fix(0.71414)) * x;
            this.CbGTab[i] = (-fix(0.34414)) * x + OneHalf;
        }
    }
}
