/*
 * Builds a 256-entry table for palette images that maps one packed source byte to three output
 * bytes per pixel it holds, taken from the palette entry's red, green and blue.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class IndexedToRgb24Converter extends IndexedToRgbConverter {
  public IndexedToRgb24Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette sourcePalette) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourcePalette);
  }

  protected byte[][] createMap(int[] sourceEntries) {
    byte[][] map = new byte[256][];
    int destCount = DestinationBytesCount * SamplesPerByte;

    for (int value = 0; value < 256; value++) {
      map[value] = new byte[destCount];
      int index = 0;

      for (int sh = 0; sh < SamplesPerByte; sh++) {
        // Pixels come from the highest bits first: with 2-bit pixels and a mask of 3, byte
        // 0b11100100 gives indexes 3, 2, 1 and 0.
        int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & SourceMask;
        int entry = sourceEntries[shifted];
        int color = entry;
        byte r = (byte)((color >> 16) & 0xFF);
        byte g = (byte)((color >> 8) & 0xFF);
        byte b = (byte)(color & 0xFF);
        // Channels are stored blue, green, red, so entry 0x123456 becomes 0x56, 0x34, 0x12.
        map[value][index++] = b;
        map[value][index++] = g;
        map[value][index++] = r;
      }
    }

    return map;
  }
}
