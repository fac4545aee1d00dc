/*
 * Locks a region of a 32-bit YCCK bitmap as 4 bytes per pixel. Only same-format sources are
 * accepted: their bytes are copied unchanged, in one block for an untailed full-image lock or row
 * by row otherwise. The different-format path and rgbToPixel both throw InvalidOperationException.
 * packPixelInBytes converts a 32-bit RGB value into four bytes through the image's own YCCK color
 * space.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colorspace.YcckColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Lock32bppYcck extends AbstractMultiByteLock {
   private static final int BYTES_PER_PIXEL = 4;
   /**
    * Taken from the source image in the constructor, so conversions use the same color-space
    * instance as that image.
    */
   private YcckColorSpace ycckColorSpace;


   public Lock32bppYcck(Bitmap image, LockParams lockParams) {
      super(image, lockParams);

      // The cast requires the color model of the bitmap's native image to carry a YcckColorSpace;
      // any other color space makes construction fail with ClassCastException.
      this.ycckColorSpace = (YcckColorSpace) image.getNativeObject_Bitmap_New().getColorModel().getColorSpace();
   }


   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedCmykBytes) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcYcckBytes = srcDataBuffer.getData();
      final BufferedImage srcImage = getSrcImage();
      if (lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight()
              && lockedBufferTail == 0) {
         // The source bytes are copied without conversion, so the locked buffer holds the image's
         // YCCK data exactly as stored.
         System.arraycopy(srcYcckBytes, 0, dstLockedCmykBytes, 0, srcYcckBytes.length);
      } else {
         final int srcImageBytesPerRow = srcImage.getWidth() * BYTES_PER_PIXEL;
         final int lockBytesPerRow = lockWidth * BYTES_PER_PIXEL;
         final int skipBytesCountX = lockX * BYTES_PER_PIXEL;
         int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
         int dstIndStart = 0;
         for (int y = 0; y < lockHeight; y++) {
            System.arraycopy(srcYcckBytes, srcIndStart, dstLockedCmykBytes, dstIndStart, lockBytesPerRow);
            srcIndStart += srcImageBytesPerRow;
            dstIndStart += (lockedBufferTail + lockBytesPerRow);
         }
      }
   }


   protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
      throw new InvalidOperationException("This method must not be called!");
   }


   protected void convertToBytesWhenPixelFormatIsDifferent(byte[] dstLockedBytes) {
      throw new InvalidOperationException("Ycck locker can process only YCCK image");
   }


   protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
      final float r = ((pixel >> 16) & 0xFF) / 255f;
      final float g = ((pixel >> 8) & 0xFF) / 255f;
      final float b = (pixel & 0xFF) / 255f;

      float[] ycck = ycckColorSpace.fromRGB(new float[]{r, g, b});

      // Each component returned by fromRGB is scaled by 255 and truncated to a byte, so 0.5 gives
      // 127.
      lockBuffer.packNextPixel((byte) (ycck[0] * 255.f));
      lockBuffer.packNextPixel((byte) (ycck[1] * 255.f));
      lockBuffer.packNextPixel((byte) (ycck[2] * 255.f));
      lockBuffer.packNextPixel((byte) (ycck[3] * 255.f));
   }

   protected int rgbToPixel(int rgb) {
      throw new InvalidOperationException("Ycck locker can process only YCCK image");
   }
}
