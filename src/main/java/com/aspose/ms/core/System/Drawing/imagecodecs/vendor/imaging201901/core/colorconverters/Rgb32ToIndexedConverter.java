/*
 * Maps each four-byte pixel to its nearest destination palette index and packs the indices into
 * bytes from the high bits down. It uses the shifts and mask prepared by RgbToIndexedConverter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb32ToIndexedConverter extends RgbToIndexedConverter {
    /**
     * Holds the partly filled output byte between pixels; it is written and reset to zero when a
     * byte fills or a line ends.
     */
    private byte currentByte;

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                                    int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = (j * destBytesCount) + outputOffset;
            int destShift = lineStartShift;
            for (int i = 0; i < samplesCount; i++) {
                int argb;
                int sRIndex = (i * sampleSize) + sourceOffset;
                byte b = data[sRIndex++];
                byte g = data[sRIndex++];
                byte r = data[sRIndex++];
                byte a = data[sRIndex];
                argb = (((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff));

                int index = destinationPaletteHash.getNearestColorIndex(argb);
                // Indices wider than DestinationPixelSize bits would spill into a neighbour's
                // bits, so they become FallbackIndex.
                if (index > destMask) {
                    index = FallbackIndex;
                }

                byte bits;
                bits = (byte)(index << destShift);
                currentByte = (byte)((currentByte & 0xff) | (bits & 0xff));

                destShift -= DestinationPixelSize;
                // With 4-bit output, the first pixel goes to bits 4-7 and the second to bits 0-3,
                // after which destShift turns negative and the byte is written. The last pixel of
                // a line always flushes, leaving unused low bits zero.
                if (destShift < 0 || i + 1 == samplesCount) {
                    destShift = initialBitShift;
                    outputData[destOffset++] = currentByte;
                    currentByte = 0;
                }
            }
        }
    }
}
