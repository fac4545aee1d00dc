/*
 * Locks a region of an image whose byte data already holds 4 bytes per pixel, and copies those
 * bytes unchanged instead of using the per-pixel int unpacking inherited from Lock32bppRgb. A
 * full-image lock is one block copy of the whole source array. Any other region is copied row by
 * row, skipping lockedBufferTail bytes after each destination row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;

import java.awt.image.DataBufferByte;

public class Lock32bpp4ByteBgra extends Lock32bppRgb {

   public Lock32bpp4ByteBgra(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcBytes = srcDataBuffer.getData();

      // full lock
      if (lockX == 0 && lockY == 0 && lockWidth == getSrcImage().getWidth() && lockHeight == getSrcImage().getHeight()) {
         System.arraycopy(srcBytes, 0, dstLockedBytes, 0, srcBytes.length);
      } else {
         final int srcImageBytesPerRow = getSrcImage().getWidth() * 4;
         final int lockBytesPerRow = lockWidth * 4;
         final int skipBytesCountX = lockX * 4;
         // For example, locking at (4, 2) in a 50-pixel-wide image starts at byte 16 + 2*200 =
         // 216.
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
    * Same-format locks use the byte copy above, so no per-pixel processor is supplied.
    */
   protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
      throw new InvalidOperationException("This method must not be called!");
   }
}
