package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

/**
 * Locker for 16-bit grayscale targets: the luminance of each color, scaled to 16 bits.
 */
public class Lock16bppGrayscale extends BaseLock16bpp {

   public Lock16bppGrayscale(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   /**
    * Rec. 601 luminance of an ARGB color, 0..65535.
    */
   protected int rgbToPixel(int rgb) {
      int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
      int gray = (r * 299 + g * 587 + b * 114 + 500) / 1000;
      return gray * 257;
   }
}
