package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class GrayscaleToYCbCrColorConverter extends ColorConverter {
  public GrayscaleToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
  }

  /**
   * Ignores offset, stride and counts, and converts the whole data array. outputData must hold at
   * least 3 * data.length bytes.
   */
  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    int outidx = 0;
    for (int i = 0; i < data.length; i++) {
      outputData[outidx++] = data[i];
      // 128 is the neutral chroma value, so the result keeps only the gray luma.
      outputData[outidx++] = (byte)128;
      outputData[outidx++] = (byte)128;
    }
  }
}
