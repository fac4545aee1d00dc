package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.lang.Operators;

/**
 * Color converter from Y'CbCr to any indexed colorspace.
 */
public class YCbCrToIndexedConverter extends YCbCrToOtherColorConverter {
    private RgbEntriesPaletteHash destinationPaletteHash;
    private int initialBitShift;
    private int destMask;

    private byte currentByte;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                           byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // This is the bit position of the first pixel within the output byte. For example, with
        // 4-bit output, 2 samples per byte and an odd starting sample, the result is 0, the low
        // nibble.
        int lineStartShift = (this.SamplesPerByte - (bitStart / this.SourcePixelSize) % this.SamplesPerByte - 1) *
                this.DestinationPixelSize;
        this.convertToIndexed(data, offset, bitStart, samplesCount, linesCount, outputData, outputOffset, destinationBytesPerLine, lineStartShift);
    }

    @Override
    protected void initializeInternal() {
        super.initializeInternal();
        // An indexed target of 8 bits or fewer needs a palette.
        if (this.DestinationPixelSize <= 8 && this.DestinationColorPalette == null) {
            throw new ArgumentNullException("DestinationColorPalette");
        }

        this.destinationPaletteHash = new RgbEntriesPaletteHash(this.DestinationColorPalette);
        // Create the bit mask which is a 1 for each bit represented by this
        // pixel in the destination

        int expectedEntries = Operators.castToInt32(msMath.pow(2.0, this.DestinationPixelSize), 14);
        this.destMask = expectedEntries - 1;

        // The first pixel of each byte sits in the top bits; for 4-bit output the shift is 4.
        this.initialBitShift = 8 - this.DestinationPixelSize;
    }

    /**
     * Converts line to indexed colorspace.
     *
     * @param data          The input raw data.
     * @param offset        The starting offset in data array.
     * @param bitStart      Starting bit (inside input byte) offset.
     * @param samplesCount  Count of samples.
     * @param linesCount    Count of lines.
     * @param outputData    The output byte data with image data..
     * @param outputOffset  The offset in output data array.
     * @param destBytesCount   Destination output bytes count.
     * @param lineStartShift Initial bit shift.
     */
    protected final void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                                          byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift)
    {
        int y, cb, cr;

        int r, g, b, argb, index;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destBytesCount + outputOffset;
            int destShift = lineStartShift;
            // The range-limit table clamps y plus a chroma offset into 0..255 by array lookup, so
            // no branching is needed.
            int sampleOffset = this.RangeLimitTable.getSampleRangeLimitOffset();
            byte[] table = this.RangeLimitTable.getTable();

            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                y = data[byteIndex++];
                cb = data[byteIndex++];
                cr = data[byteIndex++];

                r = table[sampleOffset + (y & 0xff) + CrRTab[cr & 0xff]] & 0xff;

                // Green combines two fixed-point terms before the single shift by Scalebits, which
                // keeps rounding exact.
                g = table[sampleOffset + (y & 0xff) +
                        (JpegUtils.rightShift(CbGTab[cb & 0xff] + CrGTab[cr & 0xff], Scalebits))] & 0xff;

                b = table[sampleOffset + (y & 0xff) + CbBTab[cb & 0xff]] & 0xff;

                //construct argb value
                argb = 0xff000000 | (r << 16) | (g << 8) | b;

                //get index of palette array
                index = this.destinationPaletteHash.getNearestColorIndex(argb);

                if (index > this.destMask) {
                    index = this.FallbackIndex;
                }

                byte bits = (byte) (index << destShift);
                this.currentByte = (byte) ((this.currentByte & 0xff) | (bits & 0xff));

                destShift -= this.DestinationPixelSize;

                // Write byte whenever it is fully packed or we reach the end of the row
                if (destShift < 0 || i + 1 == samplesCount) {
                    destShift = this.initialBitShift;
                    outputData[destOffset++] = this.currentByte;
                    this.currentByte = 0;
                }
            }
        }
    }

    /**
     * Planar variant: Y, Cb and Cr come from three separate arrays, one per plane, and the
     * rectangle is read from a buffer that is widthBuffer wide.
     */
    @Override
    protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount,
                           int linesCount, byte[] outputData, int outputOffset,
                           int destinationBytesPerLine, int widthBuffer) {
        int lineStartShift = (SamplesPerByte - (bitStart / SourcePixelSize) % SamplesPerByte - 1) * DestinationPixelSize;
        // Source samples to skip after each rectangle row to reach the next row of the buffer.
        int diff = widthBuffer - rectangle.getWidth();
        int srcOffset = offset + rectangle.getLeft();
        int copyIdx = 0;
        int y, cb, cr, r, g, b, c;
        int argb, index;

        int limit = RangeLimitTable.getSampleRangeLimitOffset();
        byte[] rangeTable = RangeLimitTable.getTable();

        byte[] data0 = data[0];
        byte[] data1 = data[1];
        byte[] data2 = data[2];

        int destMask = this.destMask;
        int fallbackIndex = FallbackIndex;
        int destinationPixelSize = DestinationPixelSize;

        // Local copy of the pending byte; it is not written back to the field.
        byte currentByte = this.currentByte;
        int initialBitShift = this.initialBitShift;
        int destShift;

        for (int dy = 0; dy < rectangle.getHeight(); dy++) {
            destShift = lineStartShift;
            // The end-of-row test below compares dx, which starts at the rectangle's left edge,
            // with the rectangle's right edge.
            for (int dx = rectangle.getLeft(); dx < rectangle.getRight(); dx++) {
                y = data0[srcOffset];
                cb = data1[srcOffset];
                cr = data2[srcOffset];

                c = limit + (y & 0xff);
                r = rangeTable[c + CrRTab[cr & 0xff]];
                g = rangeTable[c + ((CbGTab[cb & 0xff] + CrGTab[cr & 0xff]) >> Scalebits)];
                b = rangeTable[c + CbBTab[cb & 0xff]];

                //construct argb value
                argb = 0xff000000 | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);

                //get index
                index = this.destinationPaletteHash.getNearestColorIndex(argb);

                if (index > destMask) {
                    index = fallbackIndex;
                }

                byte bits = (byte) (index << destShift);
                currentByte = (byte) ((currentByte & 0xff) | (bits & 0xff));

                destShift -= destinationPixelSize;

                // Write byte whenever it is fully packed or we reach the end of the row
                if (destShift < 0 || dx + 1 == rectangle.getRight()) {
                    destShift = initialBitShift;
                    // Output always starts at index 0 and is continuous across rows; outputOffset
                    // and destinationBytesPerLine are not used.
                    outputData[copyIdx++] = currentByte;
                    currentByte = 0;
                }
                srcOffset++;
            }

            srcOffset += diff;
        }
    }
}
