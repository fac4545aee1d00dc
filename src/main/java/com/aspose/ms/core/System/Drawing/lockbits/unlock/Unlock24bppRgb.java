/*
 * Writes a locked 24bpp buffer back to the source image. When the formats match, three bytes per
 * pixel are copied unchanged into the data buffer. Otherwise each byte triple is read as blue,
 * green, red and written as an opaque color with setRGB.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

@Deprecated
public class Unlock24bppRgb extends BitsUnlocker {

    public Unlock24bppRgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer raster = getSrcImageDataBuffer();
        byte[] dst = getLockedBytes();

        // The source index starts at the lock rectangle's first element in the data buffer. After
        // each row it is advanced by the summand, so it moves past image columns outside the
        // rectangle.
        int dstIndex = 0, srcIndex = calcSrcDataBufferStartInd();
        final int srcRowIndSummand = calcSrcDataBufferNextRowIndSummand();

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // The three bytes are copied in the same order, with no reordering, so the locked
                // byte order must already match the buffer's.
                raster.setElem(srcIndex++, dst[dstIndex++] & 0xFF);
                raster.setElem(srcIndex++, dst[dstIndex++] & 0xFF);
                raster.setElem(srcIndex++, dst[dstIndex++] & 0xFF);
            }
            srcIndex += srcRowIndSummand;
            // The locked buffer skips its own row padding, independently of the source row step.
            dstIndex += lockedBufferTail;
        }
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        BufferedImage bi = getSrcImage();
        byte[] dstBytes = getLockedBytes();

        final int Alpha = 0xff000000;
        int dstIndex = 0;
        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                int blue = dstBytes[dstIndex++] & 0xFF;
                int green = dstBytes[dstIndex++] & 0xFF;
                int red = dstBytes[dstIndex++] & 0xFF;

                // The alpha is forced to 0xFF. For example, bytes 0x10, 0x20, 0x30 give
                // 0xFF302010.
                bi.setRGB(lockX + x, lockY + y, Alpha | (red << 16) | (green << 8) | blue);
            }
            dstIndex += lockedBufferTail;
        }
    }
}
