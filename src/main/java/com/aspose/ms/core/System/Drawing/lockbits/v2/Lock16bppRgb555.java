/*
 * Locks a bitmap region as 16-bit RGB 555 pixels; all other lock behavior is inherited, and
 * rgbToPixel maps each 32-bit color to its 555 value.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public class Lock16bppRgb555 extends BaseLock16bpp {

   public Lock16bppRgb555(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }


   protected int rgbToPixel(int rgb) {
      return PixelFormatConverter.encodeColorTo16bppRgb555(rgb);
   }
}
