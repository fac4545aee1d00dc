/*
 * Locks a bitmap region as 16-bit ARGB 1555 pixels; everything except the color encoding is
 * inherited, and rgbToPixel turns each 32-bit color into its 1555 value.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public class Lock16bppArgb1555 extends BaseLock16bpp {

   public Lock16bppArgb1555(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   protected int rgbToPixel(int rgb) {
      return PixelFormatConverter.encodeColorTo16bppArgb1555(rgb);
   }
}
