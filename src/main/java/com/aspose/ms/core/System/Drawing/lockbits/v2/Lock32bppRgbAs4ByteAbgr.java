/*
 * Locks a region of an image whose bytes are stored alpha first (A, B, G, R per pixel) and writes
 * them as B, G, R, A, the same byte order that Lock32bppRgb produces. A full-image lock converts
 * every pixel in one contiguous pass. Other regions are converted row by row, with
 * lockedBufferTail bytes skipped after each destination row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;

import java.awt.image.DataBufferByte;

public class Lock32bppRgbAs4ByteAbgr extends Lock32bppRgb {

   public Lock32bppRgbAs4ByteAbgr(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcBytes = srcDataBuffer.getData();

      // full lock
      if (lockX == 0 && lockY == 0 && lockWidth == getSrcImage().getWidth() && lockHeight == getSrcImage().getHeight()) {
         convertAbgrToBgra(srcBytes, dstLockedBytes, 0, 0, lockWidth * lockHeight);
      } else {
         final int srcImageBytesPerRow = getSrcImage().getWidth() * 4;
         final int lockBytesPerRow = lockWidth * 4;
         final int skipBytesCountX = lockX * 4;
         int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
         int dstIndStart = 0;
         for (int y = 0; y < lockHeight; y++) {
            convertAbgrToBgra(srcBytes, dstLockedBytes, srcIndStart, dstIndStart, lockWidth);

            srcIndStart += srcImageBytesPerRow;
            dstIndStart += (lockedBufferTail + lockBytesPerRow);
         }
      }
   }

   /**
    * Reorders pixelsCount consecutive 4-byte pixels, so source bytes 0x80, 0x10, 0x20, 0x30 become
    * 0x10, 0x20, 0x30, 0x80; both arrays need 4 * pixelsCount bytes from their start index.
    */
   private void convertAbgrToBgra(byte[] abgr, byte[] bgra, int abgrIndStart, int bgraIndStart, int pixelsCount) {
      for (int ind = 0; ind < pixelsCount; ind++) {
         // move the leading alpha byte of each pixel to the end
         bgra[bgraIndStart] = abgr[abgrIndStart + 1];
         bgra[bgraIndStart + 1] = abgr[abgrIndStart + 2];
         bgra[bgraIndStart + 2] = abgr[abgrIndStart + 3];
         bgra[bgraIndStart + 3] = abgr[abgrIndStart];

         abgrIndStart += 4;
         bgraIndStart += 4;
      }
   }


   /**
    * Same-format locks use the reordering copy above, so no per-pixel processor is supplied.
    */
   protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
      throw new InvalidOperationException("This method must not be called!");
   }

}
