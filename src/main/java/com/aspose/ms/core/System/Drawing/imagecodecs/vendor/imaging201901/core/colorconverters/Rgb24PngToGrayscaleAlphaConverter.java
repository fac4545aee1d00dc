package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb24PngToGrayscaleAlphaConverter extends ColorConverter {
    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        for (int i = 0; i < linesCount; i++) {
            int sourceOffset = offset + (LineSize * i);
            int destinationOffset = i * destinationBytesPerLine + outputOffset;
            // Source is read red, green, blue, as PNG stores it.
            for (int j = 0, sourceDataIdx = sourceOffset; j < samplesCount; j++) {
                byte red = data[sourceDataIdx++];
                byte green = data[sourceDataIdx++];
                byte blue = data[sourceDataIdx++];
                // Вычисление лумы из RGB-значений
                byte luma = Operators.castToByte(0.2126 * (red & 0xFF) + 0.7152 * (green & 0xFF) + 0.0722 * (blue & 0xFF), 14);
                // Запись в пиксель: L|A
                outputData[destinationOffset++] = luma;
                // Полностью непрозрачная альфа, поскольку у RGB24-изображений нет альфа-канала
                outputData[destinationOffset++] = (byte) 0xFF;
            }
        }
    }
}
