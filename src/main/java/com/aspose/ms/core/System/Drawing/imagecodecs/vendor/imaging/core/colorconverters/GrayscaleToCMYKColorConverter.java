package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Writes four bytes per pixel in C, M, Y, K order, so each destination line needs room for four
 * times samplesCount bytes.
 */
public class GrayscaleToCMYKColorConverter extends ColorConverter {
  public GrayscaleToCMYKColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
  }

  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    for (int j = 0; j < linesCount; j++) {
      int sourceOffset = offset + LineSize * j;
      int destOffset = j * destinationBytesPerLine + outputOffset;
      for (int i = 0; i < samplesCount; i++) {
        int byteIndex = i + sourceOffset;
        byte gr = data[byteIndex];

        // C, M and Y start at the same value, so K equals that value. After the subtraction below
        // C, M and Y are always 0, and K carries the inverted gray level. For example, gray 0 gives
        // 0,0,0,255.
        double y = 1 - (double)(gr & 0xFF) / 255f;
        double c = 1 - (double)(gr & 0xFF) / 255f;
        double m = 1 - (double)(gr & 0xFF) / 255f;

        double k = msMath.min(msMath.min(msMath.min(1, c), m), y);
        // Guards the division by 1 - k. Only a gray of 0 gets close enough to 1 to take this
        // branch.
        if (msMath.abs(k - 1) < 0.001) {
          y = m = c = 0;
        } else {
          c = (c - k) / (1 - k);
          m = (m - k) / (1 - k);
          y = (y - k) / (1 - k);
        }

        // Clamps to 0..255 before the narrowing cast, so 255.0 stays 0xFF instead of wrapping.
        outputData[destOffset++] = (byte)msMath.max((double)0, msMath.min((double)255, 255d * c));
        outputData[destOffset++] = (byte)msMath.max((double)0, msMath.min((double)255, 255d * m));
        outputData[destOffset++] = (byte)msMath.max((double)0, msMath.min((double)255, 255d * y));
        outputData[destOffset++] = (byte)msMath.max((double)0, msMath.min((double)255, 255d * k));
      }
    }
  }
}
