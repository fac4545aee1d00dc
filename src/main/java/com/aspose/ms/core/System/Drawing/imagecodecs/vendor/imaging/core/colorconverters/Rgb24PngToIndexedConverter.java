/*
 * Maps each three-byte pixel, read in R, G, B order, to the nearest colour in DestinationPalette
 * and packs the resulting indices into output bytes, DestinationPixelSize bits per pixel. The base
 * class supplies the line sizes, masks, palette and fallback index. convertToIndexed walks each
 * requested line and keeps a partly filled output byte in currentByte until that byte is full or
 * the line ends.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class Rgb24PngToIndexedConverter extends RgbToIndexedConverter {
    /**
     * Holds the indices gathered so far for the output byte being built. It is reset to zero after
     * every write, so bits never carry from one output byte, or one line, into the next.
     */
    private byte currentByte;

    public Rgb24PngToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                      Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize,
                                      IColorPalette destinationPalette, int fallbackIndex) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize,
                destinationPalette, fallbackIndex);
    }

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                                    byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            // Source lines lie LineSize bytes apart and destination lines lie destBytesCount bytes
            // apart, so padding on either side is skipped rather than read.
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destBytesCount) + outputOffset;
            int destShift = lineStartShift;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];

                // Alpha is forced to 255 so the palette lookup compares opaque colours; bytes 10,
                // 20, 30 become 0xFF0A141E.
                int argb = 255 << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
                int index = DestinationPalette.getNearestColorIndex(argb);
                // An index wider than DestMask would overwrite a neighbouring pixel's bits, so it
                // is replaced by FallbackIndex.
                if (index > DestMask) {
                    index = FallbackIndex;
                }

                // pack the palette index into the current output byte
                byte bits = (byte) (index << destShift);
                currentByte = (byte) ((currentByte & 255) | (bits & 255));
                destShift -= DestinationPixelSize;

                // Flushes when the byte is full or at the last pixel of the line. For example,
                // with 4-bit pixels starting at shift 4, the second index lands at shift 0, the
                // shift then drops to -4, and the byte is written. A short final byte keeps its
                // unused low bits zero.
                if (destShift < 0 || i + 1 == samplesCount) {
                    destShift = InitialBitShift;
                    outputData[destOffset++] = currentByte;
                    currentByte = 0;
                }
            }
        }
    }
}
