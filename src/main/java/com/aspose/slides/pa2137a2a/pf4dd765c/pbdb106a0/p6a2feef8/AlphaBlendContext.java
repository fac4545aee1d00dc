/*
 * Composites a single fixed color onto a destination raster, using each source pixel's alpha as
 * the coverage. compose walks the overlap of the source and input-destination bounds. It decodes
 * pixels through the do__2 and if__2 color models, blends with premultiplied source-over
 * arithmetic and writes the result to dstOut. Only the RGB bits of the stored color are used; its
 * own alpha byte is ignored.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class AlphaBlendContext
extends a_2
{
  /**
   * Packed RGB; compose masks out only the red, green and blue bytes, so the top byte never
   * affects output.
   */
  private int color = 0;
  
  public AlphaBlendContext(int color, ColorModel cmSrc, ColorModel cmIn, RenderingHints hint)
  {
    super(cmSrc, cmIn, hint);
    this.color = color;
  }
  
  // Paints the fixed color over the destination, weighted by the source alpha
  public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
  {
    // The four bounds come from the intersection of src and dstIn, so only pixels present in both
    // are visited; x2 and y2 are exclusive ends.
    int x0 = src.getBounds().intersection(dstIn.getBounds()).x;
    int y0 = src.getBounds().intersection(dstIn.getBounds()).y;
    int x2 = x0 + src.getBounds().intersection(dstIn.getBounds()).width;
    int y2 = y0 + src.getBounds().intersection(dstIn.getBounds()).height;
    // Pixel buffers are allocated once and reused by every getDataElements call in the loops.
    Object sPixels = do__2.getDataElements(0, null);
    Object dPixels = if__2.getDataElements(0, null);
    for (int x = x0; x < x2; x++) {
      for (int y = y0; y < y2; y++) {
        int srcAlpha = do__2.getRGB(src.getDataElements(x, y, sPixels)) >> 24 & 0xFF;
        // Fully transparent source pixels are skipped, leaving dstOut unwritten at those
        // positions; this also keeps outA above zero for the divisions below.
        if (srcAlpha != 0)
        {
          int dstRGB = if__2.getRGB(dstIn.getDataElements(x, y, dPixels));
          int srcRGB = color;
          int dstAlpha = dstRGB >> 24 & 0xFF;
          float srcA = srcAlpha / 255.0F;
          float srcR = ((srcRGB & 0xFF0000) >> 16) / 255.0F;
          srcR *= srcA;
          float srcG = ((srcRGB & 0xFF00) >> 8) / 255.0F;
          srcG *= srcA;
          float srcB = (srcRGB & 0xFF) / 255.0F;
          srcB *= srcA;
          float dstA = dstAlpha / 255.0F;
          float dstR = ((dstRGB & 0xFF0000) >> 16) / 255.0F;
          dstR *= dstA;
          float dstG = ((dstRGB & 0xFF00) >> 8) / 255.0F;
          dstG *= dstA;
          float dstB = (dstRGB & 0xFF) / 255.0F;
          dstB *= dstA;
          
          // Example: srcA 0.5 with red over opaque blue gives outA = 0.5 + 1 * 0.5 = 1, red
          // round(0.5 * 255) = 128 and blue 128, since Math.round(127.5) rounds up.
          float k = 1.0F - srcA;
          float outA = srcA + dstA * k;
          int outPixel = (Math.min(255, Math.round(outA * 255.0F)) << 24) + (Math.min(255, Math.round((srcR + dstR * k) / outA * 255.0F)) << 16) + (Math.min(255, Math.round((srcG + dstG * k) / outA * 255.0F)) << 8) + Math.min(255, Math.round((srcB + dstB * k) / outA * 255.0F));
          
          // The blended ARGB value is encoded back through the destination color model before it
          // is stored.
          dstOut.setDataElements(x, y, if__2.getDataElements(outPixel, dPixels));
        }
      }
    }
  }
}
