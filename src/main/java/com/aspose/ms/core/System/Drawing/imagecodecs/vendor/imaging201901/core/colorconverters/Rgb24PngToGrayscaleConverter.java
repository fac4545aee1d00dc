package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

public class Rgb24PngToGrayscaleConverter extends ColorConverter {
    @Override
    protected void convert(byte[] sourcePixelsData, int startSourceRowBytesOffset, int startX, int width, int linesCount, byte[] destinationPixelsData, int startDestRowBytesOffset, int destStride) {
        for (int i = 0; i < linesCount; i++) {
            int srcOffset = (startSourceRowBytesOffset + (LineSize * i));
            int destOffset = ((i * destStride) + startDestRowBytesOffset);
            // Преобразование 24-битного цвета в 8-битное значение лумы по формуле
            // Y = 0,2126 * R +0,7152 * G + 0,0722 * B, где
            // R - это красный цвет [0…255]
            // G - зеленый цвет [0...255]
            // B - синий цвет [0...255].
            for (int j = 0, srcDataIdx = srcOffset; j < width; j++) {
                // Reads three bytes per pixel in red, green, blue order, as PNG stores them, with no
                // padding between pixels.
                byte red = sourcePixelsData[srcDataIdx++];
                byte green = sourcePixelsData[srcDataIdx++];
                byte blue = sourcePixelsData[srcDataIdx++];
                // For example R=255, G=0, B=0 gives 54.2, stored as 54.
                byte luma = Operators.castToByte(0.2126 * (red & 0xFF) + 0.7152 * (green & 0xFF) + 0.0722 * (blue &
                        0xFF), 14);
                destinationPixelsData[destOffset++] = luma;
            }
        }
    }
}
