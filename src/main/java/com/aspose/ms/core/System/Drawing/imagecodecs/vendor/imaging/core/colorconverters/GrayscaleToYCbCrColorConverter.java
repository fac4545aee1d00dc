/*
 * Converts 8-bit grayscale lines into three-byte YCbCr pixels: the gray byte becomes the luma as
 * is, and both chroma bytes are fixed at 128.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleToYCbCrColorConverter extends ColorConverter {
  public GrayscaleToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
  }

  /**
   * Converts the given lines, LineSize bytes apart from offset; output lines are
   * destinationBytesPerLine bytes apart from outputOffset.
   */
  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    for (int j = 0; j < linesCount; j++) {
      int i = offset + LineSize * j;
      // i reads one byte per sample while outidx moves three, so 4 samples fill 12 output bytes.
      int outidx = outputOffset + destinationBytesPerLine * j;
      for (int s = 0; s < samplesCount; s++, i++) {
        outputData[outidx++] = data[i];
        // In 8-bit YCbCr the chroma channels are centered on 128, so these two bytes carry no
        // color and the pixel stays a neutral gray.
        outputData[outidx++] = (byte)128;
        outputData[outidx++] = (byte)128;
      }
    }
  }
}
