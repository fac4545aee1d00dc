/*
 * Converts indices to a narrower destination bit depth, using the inherited table where
 * aspectRatio is 1 and each entry holds a source byte's converted indices in its high bits.
 * convert shifts each entry right into its place within the output byte and ORs it into
 * currentByte. A byte is written once bytesRequired source bytes have filled it. currentByte is
 * kept in the instance between calls, so a partly built byte can continue in the next call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;

public class MapColorConverterDiffBitsLowering extends MapColorConverterDiffBits{

    /**
     * Output byte being assembled from several table entries.
     */
    private byte currentByte;

    public MapColorConverterDiffBitsLowering(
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
                sourcePalette,
                sourcePixelFormat,
                desiredRectangle.Clone(),
                destinationLineSize,
                destinationPalette, destPixelFormat,
                ditheringMethod,
                indexedConverter,
                fallbackIndex
        );

    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine){
        int sampleRight = samplesCount * SourcePixelSize;

        int sourceRightByte = (bitStart + sampleRight - 1) / 8;
        int sourceLeftByte = bitStart / 8;
        int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;

        // Source bytes per output byte: 8-bit to 4-bit gives 2, 4-bit to 1-bit gives 4; destShift
        // is the bits each one contributes.
        int bytesRequired = SourcePixelSize / DestinationPixelSize;
        int bitsRequired = bytesRequired * 8;
        int destShift = 8 / bytesRequired;

        // Position in the output byte filled by the first source byte. For 8-bit to 4-bit and
        // bitStart 8, 8 % 16 / 8 = 1, so it fills the low nibble.
        int convertedByteIndex = (bitStart % bitsRequired) / 8;

        // Last source byte of a line at the desired rectangle's right edge.
        int maxSourceByte = (DesiredRectangle.getRight() * SourcePixelSize - 1) / 8;

        // a partially filled byte is flushed only at the right edge of the rectangle
        boolean canCopy = (sourceRightByte == maxSourceByte);

        for (int j = 0; j < linesCount; j++){
            int sourceOffset = offset + LineSize*j;
            int destOffset = j*destinationBytesPerLine + outputOffset;

            // Each line restarts at the same position within the output byte.
            int index = convertedByteIndex;

            for (int i = 0; i < sourceBytesCount; i++){
                byte sourceByte = data[sourceOffset++];

                // Moves the entry's high bits down to this position; for index 1 and destShift 4
                // the high nibble becomes the low nibble.
                byte bits = (byte) ((ConversionMap[sourceByte & 0xFF] & 0xFF) >> (index * destShift));

                currentByte = (byte)(currentByte&0xFF | (bits & 0xFF));

                if (++index == bytesRequired){
                    index = 0;

                    outputData[destOffset++] = currentByte;
                    currentByte = 0;
                }
            }

            // The partial byte is flushed only at the rectangle's right edge. Elsewhere the last
            // line's byte carries into the next call, and an earlier line's byte, which has no room
            // in the output, is dropped so that it does not merge into the next line.
            if (canCopy && index > 0){
                outputData[destOffset] = currentByte;
                currentByte = 0;
            }
            else if (j < linesCount - 1){
                currentByte = 0;
            }
        }
    }
}
