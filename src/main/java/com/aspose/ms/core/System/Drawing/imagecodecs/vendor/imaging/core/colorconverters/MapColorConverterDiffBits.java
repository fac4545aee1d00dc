/*
 * Remaps packed palette indices when source and destination bit depths differ. The constructor
 * builds a table of 256 × aspectRatio bytes in which slab k, starting at k × 256, gives the k-th
 * destination byte produced by each source byte value. For a wider destination, one source byte
 * yields aspectRatio destination bytes; for a narrower one, aspectRatio is 1 and the single byte
 * carries all converted indices in its high bits. Destination indices come from nearest-color
 * matching, direct copying or a custom map, chosen by ditheringMethod. convert copies slab entries
 * for each source byte of the rectangle into the output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;

public class MapColorConverterDiffBits extends ColorConverter{
    /**
     * One slab per possible source byte value, 256 entries.
     */
    private static final int MaxRange = 8 * 0x20;

    /**
     * Slab 0 alone is read by a subclass that combines several entries into one output byte.
     */
    protected final byte[] ConversionMap;

    /**
     * Destination bytes made from one source byte; 4-bit source to 8-bit destination gives 2 / 1 =
     * 2.
     */
    private int aspectRatio;

    /**
     * Source bits covered by one destination byte; convert divides bitStart by it to find the
     * starting slab.
     */
    private final int invertedAspectRatio;

    public MapColorConverterDiffBits(
            int width, int height, int lineSize,
            IColorPalette sourcePalette,
            PixelDataFormat sourcePixelFormat,
            Rectangle desiredRectangle,
            int destinationLineSize,
            IColorPalette destinationPalette,
            PixelDataFormat destPixelFormat,
            int ditheringMethod,
            IIndexedColorConverter indexedConverter,
            int fallbackIndex
    ) {
        super(
                width, height, lineSize,
                sourcePixelFormat, desiredRectangle.Clone(),
                destPixelFormat, destinationLineSize
        );

        if (sourcePalette == null) {
            throw new ArgumentNullException("sourcePalette");
        }

        if (destinationPalette == null) {
            throw new ArgumentNullException("destinationPalette");
        }

        int expectedLengthSource = (int) msMath.pow(2.0, SourcePixelSize);
        int entriesPerByteSource = 8 / SourcePixelSize;

        int sourceMask = expectedLengthSource - 1;

        int expectedLengthDest = (int) msMath.pow(2.0, DestinationPixelSize);
        int destinationMask = expectedLengthDest - 1;

        int entriesPerByteDestination = 8 / DestinationPixelSize;

        // Integer division gives 0 when the destination packs more entries per byte, e.g. 8-bit to
        // 4-bit gives 1 / 2 = 0.
        aspectRatio = entriesPerByteSource / entriesPerByteDestination;

        int entriesCount = entriesPerByteDestination;

        // Then one destination byte takes all entries of a source byte in its high bits, leaving
        // the low bits zero.
        if (aspectRatio == 0) {
            aspectRatio = 1;
            entriesCount = entriesPerByteSource;
        }

        invertedAspectRatio = 8 / aspectRatio;

        int count = MaxRange * aspectRatio;

        ConversionMap = new byte[count];

        if (ditheringMethod == 1) {
            // map via nearest color of the destination palette
            int[] sourceEntries = correctPaletteEntries(sourcePalette, SourcePixelSize).getArgb32Entries();

            for (int val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                // Each pass consumes entriesCount source entries and writes one destination byte
                // into the next slab. For 1-bit source and 4-bit destination, entriesCount is 2
                // and aspectRatio 4, so a byte's 8 entries fill four slabs.
                for (; e < entriesPerByteSource; ) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {

                        int index = (val >> shift) & sourceMask;

                        int source = sourceEntries[index];
                        int destIndex = destinationPalette.getNearestColorIndex(source);
                        // Indices that need more bits than the destination pixel holds are
                        // replaced by fallbackIndex.
                        if (destIndex > destinationMask) {
                            destIndex = fallbackIndex;
                        }

                        b = (byte) ((b & 0xFF) | (((destIndex << destShift) & 0xFF)));

                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    ConversionMap[val + destMapShift] = b;

                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        } else if (ditheringMethod == 0) {
            // indices are copied directly
            for (int val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                for (; e < entriesPerByteSource; ) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {
                        int index = (val >> shift) & sourceMask;
                        int destIndex = index;
                        // The same range rule applies when indices are copied unchanged.
                        if (index > destinationMask) {
                            destIndex = fallbackIndex;
                        }
                        b = (byte) ((b & 0xFF) | ((destIndex << destShift) & 0xFF));
                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    ConversionMap[val + destMapShift] = b;

                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        } else{
            // The custom map is indexed by source index and yields destination indices that are
            // packed as given.
            byte[] customMap = getConversionMap(indexedConverter, sourcePixelFormat, destPixelFormat, expectedLengthSource, expectedLengthDest);
            for (int val = 0; val < MaxRange; val++) {
                int shift = 8 - SourcePixelSize;
                int e = 0;
                int destMapShift = 0;
                for (; e < entriesPerByteSource; ) {
                    byte b = 0;
                    int destShift = 8 - DestinationPixelSize;
                    for (int k = 0; k < entriesCount; k++) {
                        int index = (val >> shift) & sourceMask;
                        int destIndex = customMap[index] & 0xFF;

                        b |= (byte) ((destIndex << destShift) & 0xFF);

                        shift -= SourcePixelSize;
                        destShift -= DestinationPixelSize;
                    }

                    ConversionMap[val + destMapShift] = b;

                    e += entriesCount;
                    destMapShift += MaxRange;
                }
            }
        }

    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        int sampleRight = samplesCount * SourcePixelSize;

        int sourceRightByte = (bitStart + sampleRight - 1) / 8;
        int sourceLeftByte = bitStart / 8;
        int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;

        // The destination byte range is the source bit range scaled by aspectRatio.
        int destLeftByte = bitStart * aspectRatio / 8;
        int destRightByte = ((sampleRight + bitStart) * aspectRatio - 1) / 8;

        int destBytesCountExact = destRightByte - destLeftByte + 1;

        // Slab at which the rectangle starts within its first source byte. For 4-bit to 8-bit,
        // bitStart 4 and 3 samples: source bytes 0..1, destination bytes 1..3 so
        // destBytesCountExact is 3, and leftOffset is 4 / 4 % 2 = 1.
        int leftOffset = bitStart / invertedAspectRatio % aspectRatio;

        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destinationBytesPerLine + outputOffset;

            int conversionOffset = leftOffset * MaxRange;

            int currentByte = 0;

            int left = leftOffset;
            for (int i = 0; i < sourceBytesCount; i++) {
                byte sourceByte = data[sourceOffset++];

                // Continuing the example, byte 0 writes only slab 1 and byte 1 writes slabs 0 and
                // 1; the second cap stops at the rectangle's last destination byte.
                int maxCount = msMath.min(aspectRatio, aspectRatio - left);

                maxCount = msMath.min(maxCount, destBytesCountExact - currentByte);

                for (int k = 0; k < maxCount; k++) {
                    byte b = ConversionMap[conversionOffset + (sourceByte & 0xFF)];

                    outputData[destOffset + currentByte++] = b;
                    conversionOffset += MaxRange;
                }
                // Every byte after the first starts again at slab 0.
                conversionOffset = 0;
                left = 0;
            }
        }
    }
}
