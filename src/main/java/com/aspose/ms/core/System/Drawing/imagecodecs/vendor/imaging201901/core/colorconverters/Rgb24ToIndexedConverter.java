/*
 * Maps each pixel to the nearest palette entry and packs the indices into output bytes, several
 * per byte when DestinationPixelSize is below eight. Indices fill downward from the line's start
 * shift. A byte is written when the shift drops below zero or the line's last pixel is reached,
 * and the shift then restarts at initialBitShift.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24ToIndexedConverter extends RgbToIndexedConverter {
    /** Accumulates packed indices until a full output byte is written. */
    private byte currentByte;

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destinationOffset = j * destBytesCount + outputOffset;
            int destDataShift = lineStartShift;
            for (int i = 0, srcOffset = sourceOffset; i < samplesCount; i++) {
                int srcIdx = srcOffset;
                byte blue = data[srcIdx++];
                byte green = data[srcIdx++];
                byte red = data[srcIdx];
                // The first three bytes of the sample are read as blue, green, red and combined
                // with alpha 255 into one ARGB int for the palette lookup.
                int argbColor = (255 << 24) | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
                int entryIndex = destinationPaletteHash.getNearestColorIndex(argbColor);
                // Any index larger than destMask, which the output width cannot hold, is replaced
                // by FallbackIndex.
                if (entryIndex > destMask) {
                    entryIndex = FallbackIndex;
                }

                byte newDataValue = (byte)(entryIndex << destDataShift);
                currentByte = (byte)(currentByte & 0xFF | newDataValue & 0xFF);
                destDataShift -= DestinationPixelSize;
                // Flushing on the last pixel writes a partial byte at the end of a row and resets
                // currentByte to 0, so the next row never inherits bits. Example: with 4-bit
                // indices and a start shift of 4, pixel 0 fills the high nibble and pixel 1 the
                // low nibble; the shift then becomes -4 and the byte is written.
                if ((destDataShift < 0) || (i + 1 == samplesCount)) {
                    destDataShift = initialBitShift;
                    // push current byte
                    outputData[destinationOffset++] = currentByte;
                    currentByte = 0;
                }
                // Pixels are sampleSize bytes apart, which can be more than the three bytes read
                // per pixel.
                srcOffset += sampleSize;
            }
        }
    }
}
