/*
 * Locks a region of a 1-bit-per-pixel bitmap into rows of packed bits. When the source is already
 * 1bpp and the left edge of the lock falls on a byte boundary, each row is copied as whole bytes
 * and the unused bits of its last byte are cleared. Any other left edge makes the code read one
 * sample at a time and pack it through the lock buffer. rgbToPixel reduces a 32-bit color to one
 * bit: white (1) only when the channel average exceeds 127 and no dark-dominance case in
 * forceBlack matches.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer1bpp;

import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class Lock1bpp extends AbstractLock {
   /**
    * Bit values that rgbToPixel returns for black and white pixels.
    */
   private static final byte BLACK_BIT_VAL = 0;
   private static final byte WHITE_BIT_VAL = 1;
   /**
    * Channel averages at or below this count as black, so an average of 127 is black and 127.33 is
    * a white candidate.
    */
   private static final int BRIGHTNESS_THRESHOLD = 127;

   public Lock1bpp(Bitmap image, LockParams lockParams) {
      super(image, lockParams);
   }

   /**
    * Whole bytes can be copied only when the lock starts on a byte boundary: lockX 16 starts at
    * bit 0 of byte 2, but lockX 10 starts at bit 2 of byte 1, so those pixels are repacked one at
    * a time instead.
    */
   protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
      // 8 bits in byte
      if (lockX % 8 == 0) {
         fastLockWhenPixelFormatIsSame(dstLockedBytes, lockX, lockY, lockWidth, lockHeight);
      } else { // 'lockX' represented mid-byte => need to process each bit
         final Raster srcImageRaster = getSrcImageRaster();
         final LockAreaProcessor lockAreaProcessor = createLockAreaProcessor(dstLockedBytes);
         lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
            @Override
            public void processPixel(int currLocalX, int currLocalY, int srcImageX, int srcImageY, LockBuffer lockBuffer) {
               // The single band of the 1bpp raster holds the pixel's bit, read at absolute image
               // coordinates.
               int pixel = srcImageRaster.getSample(srcImageX, srcImageY, 0);
               Lock1bpp.this.packPixelInBytes(pixel, lockBuffer);
            }
         });
      }
   }


   /**
    * Requires lockX to be a multiple of 8, so that every locked row begins at the first bit of a
    * source byte.
    */
   private void fastLockWhenPixelFormatIsSame(byte[] dstLockedBytes, int lockX, int lockY, int lockWidth, int lockHeight) {
      final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
      final byte[] srcBytes = srcDataBuffer.getData();

      // Source rows are padded to whole bytes, so a 10-pixel-wide image uses ceil(10/8) = 2 bytes
      // per row.
      final int srcImageBytesPerRow = (int) Math.ceil((float) getSrcImage().getWidth() / 8.0f);
      final int lockBytesPerRow = (int) Math.ceil((float) lockWidth / 8.0f);
      // Number of valid bits in the last byte of each locked row; 0 means the row fills its bytes
      // exactly and needs no masking.
      final int lastByteMeaningBitsCount = lockWidth % 8;
      final int skipBytesCountX = lockX / 8;

      // First source byte of the lock; in a 40-pixel-wide image (5 bytes per row), lockX 16 and
      // lockY 3 give 2 + 3*5 = 17.
      int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
      int dstIndStart = 0;
      for (int y = 0; y < lockHeight; y++) {
         if (lastByteMeaningBitsCount == 0) {
            System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow);
         } else {
            // generic part
            System.arraycopy(srcBytes, srcIndStart, dstLockedBytes, dstIndStart, lockBytesPerRow - 1);
            // last byte
            final int srcLastByteInd = srcIndStart + lockBytesPerRow - 1;
            final int dstLastByteInd = dstIndStart + lockBytesPerRow - 1;
            byte srcLastByte = srcBytes[srcLastByteInd];
            // Shift binds looser than minus, so the mask is (0xFF << (8 - n)) & 0xFF and keeps the
            // high n bits; with 3 valid bits it is 0xE0.
            dstLockedBytes[dstLastByteInd] = (byte) (srcLastByte & (0xFF << 8 - lastByteMeaningBitsCount & 0xFF));
         }

         srcIndStart += srcImageBytesPerRow;
         // Each destination row is lockBytesPerRow bytes followed by lockedBufferTail padding
         // bytes, while the source index advances by a full image row.
         dstIndStart += (lockedBufferTail + lockBytesPerRow);
      }
   }

   /**
    * The buffer is given the locked width in pixels and the per-row tail, so it can place packed
    * bits row by row in the destination array.
    */
   protected LockBuffer createLockedBuffer(byte[] dstLockedBytes) {
      return new LockBuffer1bpp(lockWidth, lockedBufferTail, dstLockedBytes);
   }

   protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
      lockBuffer.packNextPixel((byte) pixel);
   }

   private boolean forceBlack(int rgb) {
      int r = (rgb >> 16) & 0xFF;
      int g = (rgb >> 8) & 0xFF;
      int b = rgb & 0xFF;
      return forceBlack(r, g, b);
   }

   /**
    * True when one channel is below 176 and the other two are dark, one below 128 and the other
    * below 96, in either order; (175, 127, 95) is forced black although its average is about 132.
    */
   private boolean forceBlack(int r, int g, int b) {
      return (r < 176 && g < 128 && b < 96)
              || (r < 176 && g < 96 && b < 128)
              || (b < 176 && g < 128 && r < 96)
              || (b < 176 && g < 96 && r < 128)
              || (g < 176 && r < 128 && b < 96)
              || (g < 176 && r < 96 && b < 128);
   }

   private float brightness(int rgb) {
      int r = (rgb >> 16) & 0xFF;
      int g = (rgb >> 8) & 0xFF;
      int b = rgb & 0xFF;
      return brightness(r, g, b);
   }

   private float brightness(int r, int g, int b) {
      return (r + g + b) / 3f;
   }

   /**
    * Example: (200, 100, 100) averages 133.3, and no forceBlack case matches because neither 100
    * is below 96, so the result is 1.
    */
   protected int rgbToPixel(int rgb) {
      int r = (rgb >> 16) & 0xFF;
      int g = (rgb >> 8) & 0xFF;
      int b = rgb & 0xFF;
      float brightness = brightness(r, g, b);
      // The comparison is strict, so gray (127, 127, 127) stays black.
      boolean white = brightness > BRIGHTNESS_THRESHOLD;
      return (white && !forceBlack(r, g, b) ? WHITE_BIT_VAL : BLACK_BIT_VAL);
   }


   private final double rY = 0.212655;
   private final double gY = 0.715158;
   private final double bY = 0.072187;

   private double inv_gam_sRGB(int ic) {
      double c = ic / 255.0;
      if (c <= 0.04045)
         return c / 12.92;
      else
         return Math.pow(((c + 0.055) / (1.055)), 2.4);
   }

   private int gam_sRGB(double v) {
      if (v <= 0.0031308) {
         v *= 12.92;
      } else {
         v = 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055;
      }

      return (int) (v * 255 + .5);
   }

   private int gray(int r, int g, int b) {
      return gam_sRGB(rY * inv_gam_sRGB(r) + gY * inv_gam_sRGB(g) + bY * inv_gam_sRGB(b));
   }
}
