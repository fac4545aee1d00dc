/*
 * Copies three-byte pixels into four-byte ones, keeping the three bytes in their order and
 * appending 0xFF. Source rows start LineSize apart and output rows destinationBytesPerLine apart,
 * so any bytes past the last pixel of an output row are not written.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class Rgb24PngToRgba32PngConverter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // Копирование RGB без изменений с добавлением непрозрачного альфа-канала в конце
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + LineSize * j;
            int destinationOffset = j * destinationBytesPerLine + outputOffset;

            // sourceDataIdx moves three bytes per pixel and destinationOffset moves four; for
            // example, pixel 2 is read at byte 6 and written at byte 8 of its row.
            for (int i = 0, sourceDataIdx = sourceOffset; i < samplesCount; i++) {
                byte red = data[sourceDataIdx++];
                byte green = data[sourceDataIdx++];
                byte blue = data[sourceDataIdx++];

                outputData[destinationOffset++] = red;
                outputData[destinationOffset++] = green;
                outputData[destinationOffset++] = blue;
                outputData[destinationOffset++] = (byte) 0xFF;
            }
        }
    }
}
