package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

/**
 * Packs RGBA32 PNG pixels into indexed bytes, most significant pixel first; alpha is read past but
 * never used.
 */
public class Rgba32PngToIndexedConverter extends RgbToIndexedConverter {
    /**
     * Partly filled output byte; it is zeroed after every flush, so a row always starts from an
     * empty byte.
     */
    private byte currentByte;

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount,
                                    byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        int r, g, b;

        int argb, index;
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destOffset = j * destBytesCount + outputOffset;

            int destShift = lineStartShift;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                // Each pixel takes four bytes, but only the first three are read; the fourth, alpha,
                // is skipped.
                r = data[byteIndex++];
                g = data[byteIndex++];
                b = data[byteIndex++];
                byteIndex++;

                //construct argb value
                argb = 0xff000000 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);

                //get index of nearest palette color
                index = this.destinationPaletteHash.getNearestColorIndex(argb);
                // An index wider than the destination bit depth would spill into neighbouring
                // pixels, so it is replaced with the fallback entry.
                if (index > this.destMask) {
                    index = this.FallbackIndex;
                }

                // With 4-bit output, the first pixel shifts left by 4 and the second by 0; two
                // pixels fill one byte.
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
}
