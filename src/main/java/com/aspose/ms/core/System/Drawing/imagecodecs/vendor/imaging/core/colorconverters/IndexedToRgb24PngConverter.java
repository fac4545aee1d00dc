/*
 * Builds a 256-entry table for palette images that maps one packed source byte to three output
 * bytes per pixel it holds, in red, green, blue order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

class IndexedToRgb24PngConverter extends IndexedToRgbConverter {
  public IndexedToRgb24PngConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette sourcePalette) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourcePalette);
  }

  protected byte[][] createMap(int[] sourceEntries) {
    byte[][] map = new byte[256][];
    final int destCount = DestinationBytesCount * SamplesPerByte;

    for (int value = 0; value < 256; value++) {
      map[value] = new byte[destCount];
      int index = 0;

      for (int sh = 0; sh < SamplesPerByte; sh++) {
        // The byte is read high bits first: with 1-bit pixels, eight per byte, and a mask of 1,
        // byte 0x80 maps its first pixel to index 1 and the other seven to index 0.
        int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & SourceMask;
        int entry = sourceEntries[shifted];
        int color = entry;
        byte r = (byte)((color >> 16) & 0xFF);
        byte g = (byte)((color >> 8) & 0xFF);
        byte b = (byte)(color & 0xFF);
        // Channels are stored red, green, blue, the byte order PNG uses, so entry 0x123456 becomes
        // 0x12, 0x34, 0x56.
        map[value][index++] = r;
        map[value][index++] = g;
        map[value][index++] = b;
      }
    }

    return map;
  }
}
