/*
 * Locks a region of a 24-bit RGB bitmap into 3-byte pixels. Same-format sources are copied
 * straight from the byte data buffer. The copy is one block for an untailed full-image lock and
 * goes row by row otherwise. packPixelInBytes writes a 32-bit RGB value as blue, green and red
 * bytes, and rgbToPixel passes colors through unchanged.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Lock24bppRgb extends AbstractMultiByteLock {
   private static final int BYTES_PER_PIXEL = 3;


   public Lock24bppRgb(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }


   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcBytes = srcDataBuffer.getData();
      final BufferedImage srcImage = getSrcImage();
      // One block copy is valid only when the lock covers the whole image and destination rows
      // have no tail, because only then do both arrays share the same layout.
      if (lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight()
              && lockedBufferTail == 0) {
         System.arraycopy(srcBytes, 0, dstLockedBytes, 0, srcBytes.length);
      } else {
         final int srcImageBytesPerRow = srcImage.getWidth() * BYTES_PER_PIXEL;
         final int lockBytesPerRow = lockWidth * BYTES_PER_PIXEL;
         final int skipBytesCountX = lockX * BYTES_PER_PIXEL;
         // For example, locking at (10, 5) in a 100-pixel-wide image starts at byte 10*3 + 5*300 =
         // 1530.
         int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
         int dstIndStart = 0;
         for (int y = 0; y < lockHeight; y++) {
            System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow);
            srcIndStart += srcImageBytesPerRow;
            dstIndStart += (lockedBufferTail + lockBytesPerRow);
         }
      }
   }

   /**
    * Same-format locks use the direct byte copy above, so this class supplies no per-pixel
    * processor, and calling this throws.
    */
   protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
      throw new InvalidOperationException("This method must not be called!");
   }


   protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
      final byte r = (byte) ((pixel >> 16) & 0xFF);
      final byte g = (byte) ((pixel >> 8) & 0xFF);
      final byte b = (byte) (pixel & 0xFF);
      // Bytes go out in blue, green, red order, so 0x112233 is written as 0x33, 0x22, 0x11.
      lockBuffer.packNextPixel(b);
      lockBuffer.packNextPixel(g);
      lockBuffer.packNextPixel(r);
   }

   protected int rgbToPixel(int rgb) {
      return rgb;
   }

}
