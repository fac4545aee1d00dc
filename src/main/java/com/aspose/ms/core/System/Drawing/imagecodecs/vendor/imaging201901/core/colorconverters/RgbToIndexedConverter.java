/*
 * Base for converters that write palette indices. initializeInternal derives bit-layout values
 * from the source and destination pixel sizes and builds a palette lookup, so it must run before
 * convert. convert then finds where the first pixel sits inside its output byte and hands the work
 * to the subclass's convertToIndexed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.lang.Operators;

/**
 * Common cases converter.
 */
public abstract class RgbToIndexedConverter extends ColorConverter {
    protected int samplesPerByte;
    protected int ratio;
    protected int sampleSize;
    protected int initialBitShift;
    protected int destMask;
    protected RgbEntriesPaletteHash destinationPaletteHash;

    @Override
    protected void initializeInternal() {
        // A palette is required only when the destination pixel size is 8 bits or less.
        if (DestinationPixelSize <= 8 && DestinationColorPalette == null) {
            throw new ArgumentNullException("DestinationColorPalette");
        }

        destinationPaletteHash = new RgbEntriesPaletteHash(DestinationColorPalette);
        // For a 32-bit source and 4-bit destination: 16 entries, destMask 15, samplesPerByte 2,
        // ratio 8, sampleSize 4 and initialBitShift 4.
        int expectedEntries = Operators.castToInt32(msMath.pow(2.0, DestinationPixelSize), 14);
        destMask = expectedEntries - 1;
        samplesPerByte = 8 / DestinationPixelSize;
        ratio = SourcePixelSize / DestinationPixelSize;
        sampleSize = SourcePixelSize / 8;
        initialBitShift = 8 - DestinationPixelSize;
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        // In that layout, bitStart 32 gives start pixel 1 and byte slot 1, so the shift is (2 - 1
        // - 1) * 4 = 0 and the first index fills the low four bits.
        int lineStartShift = (samplesPerByte - (bitStart / SourcePixelSize) % samplesPerByte - 1) *
                DestinationPixelSize;
        convertToIndexed(data, offset, bitStart, samplesCount, linesCount, outputData, outputOffset,
                destinationBytesPerLine, lineStartShift);
    }

    protected abstract void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                                             byte[] outputData, int outputOffset, int destBytesCount,
                                             int lineStartShift);
}
