/*
 * Converts YCbCr triplets into 4-byte pixels: blue, green and red from 16-bit fixed-point chroma
 * tables, then a fourth byte fixed at 0xFF. The tables are built once in the constructor, and each
 * channel byte is read from the shared range-limit table at its sample offset.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

public class YCbCrToRgb32Converter extends ColorConverter {
    //JFIF Code Colors Table
    private final static int Scalebits = 16;
    private final static int OneHalf = 1 << ((Scalebits) - 1);

    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    public YCbCrToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                 Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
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
                // Samples stay as signed bytes and are masked with 0xFF at each use, so stored
                // values above 127 still index entries 128..255.
                byte y = data[byteIndex++];
                byte cb = data[byteIndex++];
                byte cr = data[byteIndex++];

                // Output order is blue, green, red, then 0xFF, so each line needs 4 * samplesCount
                // bytes.
                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + this.CbBTab[cb & 0xFF]];
                // The green sum is rounded once by the OneHalf in CbGTab, then shifted down by 16
                // bits.
                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + JpegUtils.rightShift(this.CbGTab[cb & 0xFF] + this.CrGTab[cr & 0xFF], Scalebits)];
                outputData[destOffset++] = table[sampleOffset + (y & 0xFF) + this.CrRTab[cr & 0xFF]];
                outputData[destOffset++] = (byte) 0xFF;
            }
        }
    }

    /**
     * Fixed point with 16 fraction bits, rounded to the nearest integer for positive x.
     */
    private static int FIX(double x) {
        return (int) ((x * (1L << Scalebits)) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];

        // i runs over all 256 entries while x goes from -128 to 127; raw chroma 128 maps to x = 0.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(FIX(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(FIX(1.77200) * x + OneHalf, Scalebits);
            this.CrGTab[i] = (-FIX(0.71414)) * x;
            this.CbGTab[i] = (-FIX(0.34414)) * x + OneHalf;
        }
    }
}
