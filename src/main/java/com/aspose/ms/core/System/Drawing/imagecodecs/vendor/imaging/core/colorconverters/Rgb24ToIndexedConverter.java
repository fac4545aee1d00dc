/*
 * Maps each three-byte pixel, stored blue first, to the nearest colour in DestinationPalette and
 * packs the indices into output bytes, DestinationPixelSize bits per pixel. The base class
 * provides the line sizes, masks, palette and fallback index. convertToIndexed walks each
 * requested line and keeps a partly filled byte in currentByte until that byte is full or the line
 * ends.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class Rgb24ToIndexedConverter extends RgbToIndexedConverter {
    /**
     * Holds the indices gathered for the output byte under construction. It is cleared after every
     * write, so no bits leak into the next byte or the next line.
     */
    private byte currentByte;

    public Rgb24ToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                   Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize,
                                   IColorPalette destinationPalette, int fallbackIndex) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize,
                destinationPalette, fallbackIndex);
    }

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                                    byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destBytesCount) + outputOffset;
            int destShift = lineStartShift;
            // byteOffset marks the first byte of each pixel and advances by SampleSize at the end
            // of each pass, while byteIndex reads that pixel's three bytes.
            int byteOffset = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                int byteIndex = byteOffset;
                byte b = data[byteIndex++];
                byte g = data[byteIndex++];
                byte r = data[byteIndex];

                // The bytes are reassembled as opaque ARGB, so source bytes 10, 20, 30 give
                // 0xFF1E140A.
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

                // Flushes when the shift goes negative or at the last pixel of the line. For
                // example, with 2-bit pixels starting at shift 6, the fourth index lands at shift
                // 0 and the byte is written. A short final byte keeps its unused low bits zero.
                if (destShift < 0 || i + 1 == samplesCount) {
                    destShift = InitialBitShift;
                    outputData[destOffset++] = currentByte;
                    currentByte = 0;
                }

                byteOffset += SampleSize;
            }
        }
    }
}
