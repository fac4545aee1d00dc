package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.lang.Operators;

/**
 * Map color converter to convert between formats of different
 * size. Some rows in map will be actually unused, however it is much easier
 * to provide such conversion than provide general-purpose formula
 */
public class MapColorConverterDiffBits extends ColorConverter {
    /**
     * The conversion map to convert from source to destination format
     */
    protected byte[] conversionMap;

    /**
     * The max range for conversion map
     */
    private static final int MaxRange = 256;
    private int aspectRatio;
    private int invertedAspectRatio;

    @Override
    protected void initializeInternal() {
        if (SourcePalette == null) {
            throw new ArgumentNullException("SourcePalette");
        }

        if (DestinationColorPalette == null) {
            throw new ArgumentNullException("DestinationColorPalette");
        }

        // sourced palette could have less values. So we fill with 0 value all  other color data
        int expectedLengthSource = (Operators.castToInt32(msMath.pow(2, SourcePixelSize), 14));

        int entriesPerByteSource = 8 / SourcePixelSize;
        int sourceMask = expectedLengthSource - 1;

        int expectedLengthDest = (Operators.castToInt32(msMath.pow(2, DestinationPixelSize), 14));
        int destinationMask = expectedLengthDest - 1;
        int entriesPerByteDestination = 8 / DestinationPixelSize;

        // aspectRatio is ratio between destination pixel size and source pixel size
        // for example if source pixel size is 1 bit and destination is 4 bits we will have 4
        aspectRatio = (entriesPerByteSource / entriesPerByteDestination);
        int entriesCount = entriesPerByteDestination;
        // When the destination is narrower than the source, the ratio is zero. It is clamped to 1,
        // and one map byte then holds every entry from the source byte.
        if (aspectRatio == 0) {
            aspectRatio = 1;
            entriesCount = entriesPerByteSource;
        }

        // This is the number of source bits that produce one destination byte. For a ratio of 4 it
        // is 2 bits.
        invertedAspectRatio = 8 / aspectRatio;
        // we're constructing map by allocating aspect ratio bytes to 1 byte from source, meaning each
        // source value from map will receive extra destination bits
        int count = MaxRange * aspectRatio;

        // Destination byte k for a source value is stored at value + k * 256, so each output byte
        // has its own 256-entry plane.
        conversionMap = new byte[count];
        if (DitheringMethod == 1) {
            RgbEntriesPaletteHash destinationPaletteHash = new RgbEntriesPaletteHash(DestinationColorPalette);
            int val;
            int[] sourceEntries = correctPaletteEntries(SourcePalette, SourcePixelSize).getArgb32Entries();
            for (val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                while (e < entriesPerByteSource) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {
                        int index = val >> shift & sourceMask;
                        int source = sourceEntries[index];
                        int destIndex = destinationPaletteHash.getNearestColorIndex(source);
                        if (destIndex > destinationMask) {
                            destIndex = FallbackIndex;
                        }

                        b = (byte) ((b & 0xff) | ((byte) (destIndex << destShift) & 0xff));
                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    // The destMapShift value chooses the plane, which is the position of this
                    // destination byte among those produced by one source byte.
                    conversionMap[val + destMapShift] = b;
                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        } else if (DitheringMethod == 0) {
            int val;
            for (val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                while (e < entriesPerByteSource) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {
                        int index = val >> shift & sourceMask;
                        // With no dithering, the source index is copied unchanged and is only
                        // clamped to the destination range.
                        int destIndex = index;
                        if (index > destinationMask) {
                            destIndex = FallbackIndex;
                        }

                        b = (byte) ((b & 0xff) | ((byte) (destIndex << destShift) & 0xff));
                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    conversionMap[val + destMapShift] = b;
                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        } else {
            byte[] customMap = getConversionMap(IndexedConverter, SourceFormat, DestinationFormat, expectedLengthSource, expectedLengthDest);
            int val;
            for (val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                while (e < entriesPerByteSource) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {
                        int index = val >> shift & sourceMask;
                        // The custom map is expected to return indices that already fit the
                        // destination size, so no fallback check is applied.
                        int destIndex = customMap[index] & 0xff;
                        b = (byte) ((b & 0xff) | ((byte) (destIndex << destShift) & 0xff));
                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    conversionMap[val + destMapShift] = b;
                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        }
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // destination:
        // |---------------|---------------|---------------|---------------|
        // source:
        // |----------------|----------------|----------------|
        // number of samples to process. it will be, for example, for
        // source half byte each two half bits
        int sampleRight = samplesCount * SourcePixelSize;
        // finding last fully available byte
        int sourceRightByte = (bitStart + sampleRight - 1) / 8;
        int sourceLeftByte = bitStart / 8;
        // number of source bytes to process for the line
        int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;

        // Destination byte positions are the source bit positions multiplied by the ratio, because
        // each source bit becomes aspectRatio destination bits.
        int destLeftByte = (bitStart * aspectRatio) / 8;
        int destRightByte = ((sampleRight + bitStart) * aspectRatio - 1) / 8;
        int destBytesCountExact = destRightByte - destLeftByte + 1;

        // left offset. number of addition bits from one source byte
        int leftOffset = bitStart / invertedAspectRatio % aspectRatio;
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;
            int conversionOffset = leftOffset * MaxRange;
            int currentByte = 0;
            int left = leftOffset;
            for (int i = 0; i < sourceBytesCount; i++) {
                // getting source byte to process
                byte sourceByte = data[sourceOffset++];

                // Only the first source byte of a line can begin partway through its planes. Later
                // bytes always begin at plane 0.
                int maxCount = msMath.min(aspectRatio, aspectRatio - left);
                // This stops the output at the exact destination width so it does not write past
                // the line.
                maxCount = msMath.min(maxCount, destBytesCountExact - currentByte);

                for (int k = 0; k < maxCount; k++) {
                    byte b = conversionMap[conversionOffset + (sourceByte & 0xff)];
                    outputData[destOffset + currentByte++] = b;
                    conversionOffset += MaxRange;
                }

                // next pass offset we are enough for one right border.
                // then we have another pass
                conversionOffset = 0;
                // taking into account left border
                left = 0;
            }
        }
    }
}
