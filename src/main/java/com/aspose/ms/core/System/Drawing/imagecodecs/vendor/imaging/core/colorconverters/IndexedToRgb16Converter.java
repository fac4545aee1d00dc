/*
 * Builds a 256-entry table for palette images that maps one packed source byte to two output bytes
 * per pixel it holds, each pair a 15-bit color packed from the palette entry.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public class IndexedToRgb16Converter extends IndexedToRgbConverter {
  /**
   * Largest 5-bit channel value, 31, used both as the scale and as the mask.
   */
  private static final int ByteMask = 0x1F;

  public IndexedToRgb16Converter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette sourcePalette) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourcePalette);
  }

  protected byte[][] createMap(int[] sourceEntries) {
    byte[][] map = new byte[256][];
    int destCount = DestinationBytesCount * SamplesPerByte;
    for (int value = 0; value < 256; value++) {
      map[value] = new byte[destCount];
      int index = 0;
      for (int sh = 0; sh < SamplesPerByte; sh++) {
        int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & SourceMask;
        int entry = sourceEntries[shifted];
        int color = entry;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // pack the channels into 15-bit RGB, 5 bits each
        int reverseVal = (ByteMask & ((int)( b / (255d / ByteMask) + 0.5)));
        reverseVal |= (ByteMask & ((int)(g / (255d / ByteMask) + 0.5))) << 5;
        reverseVal |= (ByteMask & ((int)(r / (255d / ByteMask) + 0.5))) << 10;
        // The low byte is written first, then the high byte.
        map[value][index++] = (byte)(reverseVal & 0xFF);
        map[value][index++] = (byte)((reverseVal & 0xFF00) >> 8);
      }
    }

    return map;
  }
}
