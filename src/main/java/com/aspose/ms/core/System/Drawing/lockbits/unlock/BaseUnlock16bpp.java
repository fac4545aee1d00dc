package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * Shared unlock logic for 16bpp formats, where each pixel takes two little-endian bytes in the
 * locked buffer; subclasses supply only the decoding to a color.
 */
@Deprecated
abstract class BaseUnlock16bpp extends BitsUnlocker {

    protected BaseUnlock16bpp(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    /**
     * Each 16-bit value is written unchanged as one data-buffer element, so the source raster must
     * hold one element per pixel.
     */
    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer src = getSrcImageDataBuffer();
        byte[] dstBytes = getLockedBytes();
        int dstInd = 0, srcInd = calcSrcDataBufferStartInd();
        final int srcNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();

        // lockedBufferTail skips the stride padding after each locked row, and
        // srcNextRowIndSummand skips the raster elements that lie outside the locked rectangle.
        for (int row = 0; row < lockHeight; row++) {
            for (int col = 0; col < lockWidth; col++) {

                //in 16-bpp pixels are packed in two consecutive bytes
                //so we must read these two bytes and concatenate into short
                //this is in right (little endian) order (the same as in Bitmap)
                int argb = (dstBytes[dstInd++] & 0xFF) |
                        ((dstBytes[dstInd++] & 0xFF) << 8);

                src.setElem(srcInd++, argb);
            }
            dstInd += lockedBufferTail;
            srcInd += srcNextRowIndSummand;
        }
    }

    /**
     * Each pixel is decoded through convertPixelToColor and written with setRGB at the absolute
     * position offset by lockX and lockY.
     */
    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        BufferedImage bi = getSrcImage();
        byte[] dstBytes = getLockedBytes();
        int dstInd = 0;

        for (int row = 0; row < lockHeight; row++) {
            for (int col = 0; col < lockWidth; col++) {

                //in 16-bpp pixels are packed in two consecutive bytes
                //so we must read these two bytes and concatenate into short
                //this is in right (little endian) order (the same as in Bitmap)
                int argb = (dstBytes[dstInd++] & 0xFF) |
                        ((dstBytes[dstInd++] & 0xFF) << 8);

                bi.setRGB(lockX + col, lockY + row, convertPixelToColor(argb));
            }
            dstInd += lockedBufferTail;
        }
    }

    /**
     * Maps a 16-bit value assembled as low byte plus high byte shifted by 8 to an ARGB int for
     * setRGB.
     */
    protected abstract int convertPixelToColor(int pixVal);
}
