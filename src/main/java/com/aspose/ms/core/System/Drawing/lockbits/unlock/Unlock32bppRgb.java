/*
 * Writes a locked 32bpp buffer, read four bytes per pixel as blue, green, red, alpha, back to the
 * image. When the formats match, the bytes are stored directly in the data buffer. This uses four
 * byte elements when the buffer is byte-typed and one packed int otherwise. When they differ, the
 * pixel goes through setRGB, and alpha is forced opaque for the 32bppRgb lock format.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

@Deprecated
public class Unlock32bppRgb extends BitsUnlocker {


    public Unlock32bppRgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer raster = getSrcImageDataBuffer();
        // The buffer type is checked once, because it decides how many elements each pixel
        // occupies and therefore how far srcIndex advances.
        final boolean isByteBuffer = raster.getDataType() == DataBuffer.TYPE_BYTE;
        byte[] dstBytes = getLockedBytes();

        int dstIndex = 0, srcIndex = calcSrcDataBufferStartInd();
        final int srcRowIndSummand = calcSrcDataBufferNextRowIndSummand();

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                int b = dstBytes[dstIndex++] & 0xFF;
                int g = dstBytes[dstIndex++] & 0xFF;
                int r = dstBytes[dstIndex++] & 0xFF;
                int alpha = dstBytes[dstIndex++] & 0xFF;

                // In a byte buffer the elements are written as alpha, blue, green, red. For
                // example, locked bytes 11 22 33 44 become elements 44 11 22 33.
                if (isByteBuffer) {
                    raster.setElem(srcIndex++, alpha);
                    raster.setElem(srcIndex++, b);
                    raster.setElem(srcIndex++, g);
                    raster.setElem(srcIndex++, r);

                } else { //pack into 1 int in order Argb
                    // With the same example bytes, the packed int is 0x44332211.
                    int argb = (alpha << 24) | (r << 16) | (g << 8) | b;
                    raster.setElem(srcIndex++, argb);
                }
            }
            srcIndex += srcRowIndSummand;
            dstIndex += lockedBufferTail;
        }
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        BufferedImage bi = getSrcImage();
        byte[] dstBytes = getLockedBytes();

        //TODO: check all these bit shifts, especially RGB and ARGB
        int dstIndex = 0;
        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                int b = dstBytes[dstIndex++] & 0xFF;
                int g = dstBytes[dstIndex++] & 0xFF;
                int r = dstBytes[dstIndex++] & 0xFF;
                int alpha = dstBytes[dstIndex++] & 0xFF;

                //TODO: move this check to Lock32bppRgb instead ???
                if (getLockBufferPixelFormat() == 139273) {
                    //for 32bppRgb format alpha channel is actually unused (padding)
                    //setting it to 0xFF, otherwise picture get totally transparent
                    alpha = 0xFF;
                }

                // The alpha here is the stored byte unless the 32bppRgb override above replaced it
                // with 0xFF.
                bi.setRGB(lockX + x, lockY + y, (alpha << 24) | (r << 16) | (g << 8) | b);
            }
            dstIndex += lockedBufferTail;
        }
    }
}
