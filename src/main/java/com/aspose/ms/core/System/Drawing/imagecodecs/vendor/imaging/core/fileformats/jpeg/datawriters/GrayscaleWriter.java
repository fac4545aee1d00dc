/*
 * Reduces packed ARGB pixels to one luma byte each, using fixed-point lookup tables built once in
 * the constructor. The table is split into eight 256-entry sections addressed by the offset
 * constants. convert sums the red, green and blue luma sections and then shifts out the 16
 * fraction bits.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class GrayscaleWriter extends JpegDataWriter {

  private final static int Scalebits = 16;
  private final static int BCbOff = 256 * 4 + 256;
  private final static int BCrOff = 256 * 4 + 256 * 3;
  private final static int ByOff = 256 * 2;
  private final static int CbcrOffset = 128 * 65536;
  private final static int GCbOff = 256 * 4;
  private final static int GCrOff = 256 * 4 + 256 * 2;
  private final static int GyOff = 256;
  /**
   * This is half of one unit at 16 fraction bits, 32768, added so that the final shift rounds to
   * nearest.
   */
  private final static int Half = 1 << (Scalebits - 1);
  private final static int RCbOff = 256 * 3;
  private final static int RyOff = 0;
  private final static int TableSize = 256 * 8;
  private final int[] rgbYccTable;

  public GrayscaleWriter(final IPartialRawDataLoader rawDataAccumulator) {
    dataLoader = rawDataAccumulator;
    targetPixelSettings = PixelDataFormat.getGrayscale();

    rgbYccTable = new int[TableSize];
    for (int i = 0; i <= 255; i++) {
      rgbYccTable[i + RyOff] = fix(0.29900) * i;
      rgbYccTable[i + GyOff] = fix(0.58700) * i;
      // Only the blue luma entry carries Half, so the rounding term is added once per pixel.
      rgbYccTable[i + ByOff] = fix(0.11400) * i + Half;
      rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
      rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
      rgbYccTable[i + BCbOff] = fix(0.50000) * i + CbcrOffset + Half - 1;
      rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
      rgbYccTable[i + BCrOff] = -fix(0.08131) * i;

    }
  }

  @Override
  protected void convert(int[] data, byte[] outputpixels) {

    // Writes one byte per pixel with no check, so outputpixels needs at least data.length bytes.
    int pixIdx = 0;
    for (int i = 0; i < data.length; i++) {
      final int argb = data[i];
      byte r = (byte) ((argb >> 16) & 0xFF);
      byte g = (byte) ((argb >> 8) & 0xFF);
      byte b = (byte) ((argb) & 0xFF);
      // The three weights are 19595, 38470 and 7471, which sum to 65536. White gives (255 * 65536
      // + 32768) >> 16 = 255, and gray 128 gives 128, so the result never exceeds 255.
      outputpixels[pixIdx++] =
          (byte) ((rgbYccTable[(r & 0xFF) + RyOff] + rgbYccTable[(g & 0xFF) + GyOff] + rgbYccTable[(b & 0xFF) + ByOff])
              >> Scalebits);
    }
  }

  /**
   * Converts a coefficient to 16-bit fixed point with rounding, e.g. 0.299 * 65536 = 19595.26
   * becomes 19595.
   */
  private static int fix(final double x) {
    return (int) ((x * (1L << Scalebits)) + 0.5);
  }
}
