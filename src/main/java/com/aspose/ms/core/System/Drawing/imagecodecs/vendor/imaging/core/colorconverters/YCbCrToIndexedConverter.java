/*
 * Maps each YCbCr pixel to a palette index and packs the indices into the bytes of an indexed
 * output, one line at a time. Each triplet is turned into an opaque ARGB color by the
 * floating-point helpers of YCbCrToRgba32PngConverter. The palette then picks the nearest index,
 * and any index above DestMask is replaced by FallbackIndex. Indices are shifted into currentByte,
 * starting from a per-line shift and moving down by DestinationPixelSize bits. The byte is written
 * whenever the shift drops below zero or the line ends.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class YCbCrToIndexedConverter extends RgbToIndexedConverter {
    //JFIF Code Colors Table
    private final static int Scalebits = 16;
    private final static int OneHalf = 1 << ((Scalebits) - 1);

    private final JpegRangeLimitTable rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();

    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;
    /**
     * Partly packed output byte, carried from pixel to pixel. It is set back to 0 after each
     * write, and the last sample of a line always writes, so every line starts with it empty.
     */
    private byte currentByte;

    public YCbCrToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                   Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette destinationPalette, int fallbackIndex) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destinationPalette, fallbackIndex);
        this.buildTable();
    }

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + this.LineSize * j;
            int destOffset = j * destBytesCount + outputOffset;
            // The first byte of each line starts packing at lineStartShift; each later byte starts
            // at InitialBitShift.
            int destShift = lineStartShift;

            this.rangeLimitTable.getSampleRangeLimitOffset();
            this.rangeLimitTable.getTable();
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte y = data[byteIndex++];
                byte cb = data[byteIndex++];
                byte cr = data[byteIndex++];

                int r = YCbCrToRgba32PngConverter.yCbCrToRed(y, cb, cr) & 0xFF;
                int g = YCbCrToRgba32PngConverter.yCbCrToGreen(y, cb, cr) & 0xFF;
                int b = YCbCrToRgba32PngConverter.yCbCrToBlue(y, cb, cr) & 0xFF;
                // Alpha is fixed at 0xFF, so the palette lookup always sees an opaque color.
                int argb = 0xFF000000 | (r << 16) | (g << 8) | b;
                int index = DestinationPalette.getNearestColorIndex(argb);

                if (index > DestMask) {
                    index = this.FallbackIndex;
                }

                // The cast keeps only the low 8 bits of the shifted index.
                byte bits = (byte) (index << destShift);
                this.currentByte = (byte) (this.currentByte & 0xFF | bits & 0xff);
                destShift -= this.DestinationPixelSize;
                // Example with 4-bit pixels and a shift of 4: the first index fills the high
                // nibble and the second the low nibble. The shift then drops to -4 and the byte is
                // written. A partly filled byte is also written on the last sample of a line.
                if (destShift < 0 || i + 1 == samplesCount) {
                    destShift = this.InitialBitShift;
                    outputData[destOffset++] = this.currentByte;
                    this.currentByte = 0;
                }
            }
        }
    }

    /**
     * Scales x by 2^16 and rounds; FIX(1.40200) is 1.402 * 65536 + 0.5 = 91881.97, truncated to
     * 91881.
     */
    private static int FIX(double x) {
        return (int) ((x * (1L << Scalebits)) + 0.5);
    }

    private void buildTable() {
        this.CrRTab = new int[256];
        this.CbBTab = new int[256];
        this.CrGTab = new int[256];
        this.CbGTab = new int[256];
        // x runs from -128 upward as i rises, so index 128 stands for zero chroma.
        for (int i = 0, x = -128; i < 255; i++, x++) {
            this.CrRTab[i] = JpegUtils.rightShift(FIX(1.40200) * x + OneHalf, Scalebits);
            this.CbBTab[i] = JpegUtils.rightShift(FIX(1.77200) * x + OneHalf, Scalebits);
            this.CrGTab[i] = (-FIX(0.71414)) * x;
            this.CbGTab[i] = (-FIX(0.34414)) * x + OneHalf;
        }
    }
}
