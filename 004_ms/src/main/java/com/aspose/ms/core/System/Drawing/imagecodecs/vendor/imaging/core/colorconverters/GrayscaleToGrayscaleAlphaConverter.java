package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleToGrayscaleAlphaConverter extends ColorConverter {
  public GrayscaleToGrayscaleAlphaConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
  }

  /**
   * Ignores offset, line stride and counts, and walks the whole data array. outputData must hold
   * at least 2 * data.length bytes.
   */
  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    int outidx = 0;
    for (int i = 0; i < data.length; i++) {
      outputData[outidx] = data[i];
      // Every pixel gets full opacity, since the source has no alpha.
      outputData[outidx + 1] = (byte)255;
      outidx += 2;
    }
  }
}
