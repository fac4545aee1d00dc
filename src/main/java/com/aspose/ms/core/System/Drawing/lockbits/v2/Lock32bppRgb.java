/*
 * Locks a region of a 32-bit bitmap as 4 bytes per pixel in blue, green, red, alpha order. For
 * same-format sources, the processor reads one int element per pixel from the source data buffer
 * and unpacks it through packPixelInBytes. rgbToPixel keeps colors unchanged.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Lock32bppRgb extends AbstractMultiByteLock {

   public Lock32bppRgb(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
      return new DataBufferProcessor.PixelProcessor() {
         public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
            final int srcCurrPixel = srcImageDataBuffer.getNextElem();

            Lock32bppRgb.this.packPixelInBytes(srcCurrPixel, lockBuffer);
         }
      };
   }

   protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
      final byte a = (byte) ((pixel >> 24) & 0xFF);
      final byte r = (byte) ((pixel >> 16) & 0xFF);
      final byte g = (byte) ((pixel >> 8) & 0xFF);
      final byte b = (byte) (pixel & 0xFF);

      // For example, 0x80FF4020 is written as 0x20, 0x40, 0xFF, 0x80, so the alpha byte ends each
      // pixel.
      lockBuffer.packNextPixel(b);
      lockBuffer.packNextPixel(g);
      lockBuffer.packNextPixel(r);
      lockBuffer.packNextPixel(a);
   }

   protected int rgbToPixel(int rgb) {
      return rgb;
   }
}
