/*
 * Expands 8-bit grayscale lines into four-byte pixels: the gray byte fills the first three bytes
 * of each pixel, and the destination moves one more byte per sample.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleToRgb32Converter extends ColorConverter {
  public GrayscaleToRgb32Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
  }

  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    for (int j = 0; j < linesCount; j++) {
      int sourceOffset = offset + LineSize * j;
      int destOffset = j * destinationBytesPerLine + outputOffset;
      for (int i = 0; i < samplesCount; i++) {
        int byteIndex = i + sourceOffset;
        byte gr = data[byteIndex];

        outputData[destOffset++] = gr;
        outputData[destOffset++] = gr;
        outputData[destOffset++] = gr;
        // This fourth byte is stepped over, not written, so it keeps whatever outputData already
        // held; a gray of 200 gives 200, 200, 200 and the old fourth byte.
        destOffset++;
      }
    }
  }
}
