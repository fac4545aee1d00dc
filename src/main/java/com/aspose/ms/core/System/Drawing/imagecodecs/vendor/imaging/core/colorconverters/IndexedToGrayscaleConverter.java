/*
 * Builds a 256-entry lookup table for palette images that turns one packed source byte into gray
 * output for every pixel the byte holds, each pixel written as three equal bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

class IndexedToGrayscaleConverter extends IndexedToRgbConverter {
  public IndexedToGrayscaleConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette sourcePalette) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourcePalette);
  }

  protected byte[][] createMap(int[] sourceEntries) {
    byte[][] map = new byte[256][];
    int destCount = DestinationBytesCount * SamplesPerByte;
    for (int value = 0; value < 256; value++) {
      map[value] = new byte[destCount];
      int index = 0;
      for (int sh = 0; sh < SamplesPerByte; sh++) {
        // Pixels are taken from the high bits down: with 4-bit pixels and a mask of 0x0F, byte
        // 0xA3 yields index 10 and then index 3.
        int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & SourceMask;
        int entry = sourceEntries[shifted];
        int color = entry;
        // convert color to gray
        byte r = (byte)((color >> 16) & 0xFF);
        byte g = (byte)((color >> 8) & 0xFF);
        byte b = (byte)(color & 0xFF);
        // The palette's red, green and blue are weighted and the sum is truncated; pure red 255,
        // 0, 0 gives 54.213, stored as 54.
        byte gray = (byte)(0.2126 * (r & 0xFF) + 0.7152 * (g & 0xFF) + 0.0722 * (b & 0xFF));
        map[value][index++] = gray;
        map[value][index++] = gray;
        map[value][index++] = gray;
      }
    }
    return map;
  }
}
