package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Rgb16ToIndexedConverter. Converts images from Rgb16 555 layout to Indexed.
 */
public class Rgb16ToIndexedConverter extends RgbToIndexedConverter {
    /**
     * The current accumulating byte
     */
    private byte currentByte;

    @Override
    protected void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + j * LineSize;
            int destOffset = j * destBytesCount + outputOffset;
            int destShift = lineStartShift;
            for (int i = 0; i < samplesCount; i++) {
                int byteIndex = i * sampleSize;
                int value = (data[sourceOffset + byteIndex] & 0xff);
                value |= (data[sourceOffset + byteIndex + 1] & 0xff) << 8;
                int r = Operators.castToInt32(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x7c00) >> 10) + 0.5, 14);
                int g = Operators.castToInt32(Rgb16ColorConverterConstants.ConversionRatio * ((value & 0x3e0) >> 5) + 0.5, 14);
                int b = Operators.castToInt32(Rgb16ColorConverterConstants.ConversionRatio * (value & 0x1f) + 0.5, 14);
                // The pixel is made fully opaque so that nearest-colour matching compares it as an
                // opaque ARGB value.
                int argb = 255 << 24 | r << 16 | g << 8 | b;
                int index = destinationPaletteHash.getNearestColorIndex(argb);
                // Indices that do not fit in DestinationPixelSize bits would corrupt neighbouring
                // packed pixels, so they are replaced with FallbackIndex.
                if (index > destMask) {
                    index = FallbackIndex;
                }

                // shifting values to take into account numbers and masks of bits per pixel
                byte bits = (byte) (index << destShift);
                // storing bits in buffer
                currentByte = (byte) ((currentByte & 0xff) | (bits & 0xff));
                destShift -= DestinationPixelSize;
                // A partly filled byte is flushed at the end of each line, so no pixel data
                // carries over between lines. currentByte is reset to zero because bits are
                // combined into it with OR.
                if (destShift < 0 || i + 1 == samplesCount) {
                    // resetting destination shift value
                    destShift = initialBitShift;
                    // storing converted byte
                    outputData[destOffset++] = currentByte;
                    // filling next bit. currentByte should be zero for further OR usage
                    currentByte = 0;
                }
            }
        }
    }
}
