/*
 * Locks a region of a 32-bit CMYK bitmap as 4 bytes per pixel. Same-format sources are copied byte
 * for byte from the data buffer. The copy is whole when the lock spans the image with no row tail,
 * and row by row otherwise. packPixelInBytes converts a 32-bit RGB value into four CMYK bytes
 * through a shared color space, and rgbToPixel leaves colors unchanged.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colorspace.SimpleCMYKColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Lock32bppCmyk extends AbstractMultiByteLock {
   private static final int BYTES_PER_PIXEL = 4;
   /**
    * Shared color-space instance, used here only to convert RGB to CMYK in packPixelInBytes.
    */
   private ColorSpace cmykColorSpace = SimpleCMYKColorSpace.getInstance();

   public Lock32bppCmyk(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }


   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcBytes = srcDataBuffer.getData();
      final BufferedImage srcImage = getSrcImage();
      if (lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight()
              && lockedBufferTail == 0) {
         System.arraycopy(srcBytes, 0, dstLockedBytes, 0, srcBytes.length);
      } else {
         final int srcImageBytesPerRow = srcImage.getWidth() * BYTES_PER_PIXEL;
         final int lockBytesPerRow = lockWidth * BYTES_PER_PIXEL;
         final int skipBytesCountX = lockX * BYTES_PER_PIXEL;
         // For example, locking at (2, 1) in a 10-pixel-wide image starts at byte 2*4 + 1*40 = 48.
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


   protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
      // Channels are scaled to 0..1 because ColorSpace.fromRGB takes normalized components.
      final float r = ((pixel >> 16) & 0xFF) / 255f;
      final float g = ((pixel >> 8) & 0xFF) / 255f;
      final float b = (pixel & 0xFF) / 255f;

      float[] cmyk = cmykColorSpace.fromRGB(new float[]{r, g, b});

      // Each component is scaled from 0..1 to 0..255 and truncated, so 0.5 becomes 127 and 1.0
      // becomes 255, which is stored as byte -1.
      lockBuffer.packNextPixel((byte) (cmyk[0] * 255.f));
      lockBuffer.packNextPixel((byte) (cmyk[1] * 255.f));
      lockBuffer.packNextPixel((byte) (cmyk[2] * 255.f));
      lockBuffer.packNextPixel((byte) (cmyk[3] * 255.f));
   }

   protected int rgbToPixel(int rgb) {
      return rgb;
   }
}
