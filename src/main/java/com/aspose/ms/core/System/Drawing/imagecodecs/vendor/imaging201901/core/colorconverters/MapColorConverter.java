/*
 * Translates packed palette-index pixels to another palette at the same bit depth through a
 * 256-entry byte table. initializeInternal must run before convert. It splits each possible source
 * byte into fields and maps every index through the getConversionMap result (DitheringMethod 2) or
 * to the nearest DestinationColorPalette color, then repacks the results into one byte. convert
 * then replaces each source byte of each line with its table entry, so each index keeps its
 * position inside the byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.lang.Operators;

/**
 * Custom implementation for color conversion, based on conversion maps
 *
 */
public final class MapColorConverter extends ColorConverter {
    /**
     * The count of conversion maps. (not all source
     * values may be actually used. But for general case map should have
     * enough source values to store whole byte range
     */
    private static final int ConversionMapCount = 256;

    /**
     * Conversion map
     */
    private byte[] conversionMap;

    @Override
    protected void initializeInternal() {
        if (SourcePalette == null) {
            throw new ArgumentNullException("SourcePalette");
        }

        if (DestinationColorPalette == null) {
            throw new ArgumentNullException("DestinationColorPalette");
        }

        conversionMap = new byte[ConversionMapCount];

        // sourced palette could have less values. So we fill with 0 value all  other color data
        int expectedLengthSource = (Operators.castToInt32(msMath.pow(2, SourcePixelSize), 14));
        byte[] customMap = null;
        int entriesPerByteSource = 8 / SourcePixelSize;
        int sourceMask = expectedLengthSource - 1;
        // Destination indices must fit the same field width as the source ones.
        int destinationMask = sourceMask;

        if (DitheringMethod == 2) {
            customMap = getConversionMap(IndexedConverter, SourceFormat, SourceFormat, expectedLengthSource, expectedLengthSource);
            for (int i = 0; i < ConversionMapCount; i++) {
                int shift = 8 - SourcePixelSize;
                byte b = 0;
                // Fields are taken from the top bits: byte 0xB4 (10 11 01 00) with 2-bit pixels
                // yields indices 2, 3, 1, 0 as shift goes 6, 4, 2, 0.
                for (int e = 0; e < entriesPerByteSource; e++) {
                    int index = (i >> shift) & sourceMask;
                    int destIndex = customMap[index] & 0xff;
                    // The mapped index is put back into the field it came from and ORed into the
                    // byte being built.
                    b = (byte) ((b & 0xff) | ((byte) (destIndex << shift) & 0xff));
                    shift -= SourcePixelSize;
                }

                conversionMap[i] = b;
            }
        } else {
            int[] sourceEntries = correctPaletteEntries(SourcePalette, SourcePixelSize).getArgb32Entries();
            RgbEntriesPaletteHash destinationPaletteHash = new RgbEntriesPaletteHash(DestinationColorPalette);

            for (int i = 0; i < ConversionMapCount; i++) {
                int shift = 8 - SourcePixelSize;
                byte b = 0;
                for (int e = 0; e < entriesPerByteSource; e++) {
                    int index = i >> shift & sourceMask;
                    int source = sourceEntries[index];
                    int destIndex = destinationPaletteHash.getNearestColorIndex(source);
                    // Nearest indices too large for the field are replaced with FallbackIndex, so
                    // they cannot overlap neighbouring fields.
                    if (destIndex > destinationMask) {
                        destIndex = FallbackIndex;
                    }

                    b = (byte) ((b & 0xff) | ((byte) (destIndex << shift) & 0xff));
                    shift -= SourcePixelSize;
                }

                conversionMap[i] = b;
            }
        }
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // Counts every byte the sample bits touch: bitStart 2 and 5 samples of 2 bits span bytes 0
        // through (2 + 10 - 1) / 8 = 1, so 2 bytes.
        int sourceRightByte = (bitStart + samplesCount * SourcePixelSize - 1) / 8;
        int sourceLeftByte = bitStart / 8;
        int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destinationBytesPerLine + outputOffset;
            for (int i = 0; i < sourceBytesCount; i++) {
                // Whole bytes are translated, so any fields that share an edge byte but lie
                // outside the range are converted too.
                byte b = conversionMap[data[sourceOffset + i] & 0xff];
                outputData[destOffset + i] = b;
            }
        }
    }
}
