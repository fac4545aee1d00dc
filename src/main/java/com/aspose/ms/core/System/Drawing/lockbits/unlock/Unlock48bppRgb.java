/*
 * Writes a locked 48bpp buffer back to the image. Each pixel takes six bytes, holding three
 * little-endian 16-bit values in blue, green, red order. When the formats match, the 16-bit values
 * go unchanged into three data buffer elements. Otherwise each is reduced by
 * JavaImageHelper.as8BitColorComponent and packed into an opaque color for setRGB.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

@Deprecated
public class Unlock48bppRgb extends BitsUnlocker {

    public Unlock48bppRgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer raster = getSrcImageDataBuffer();
        byte[] dst = getLockedBytes();

        int dstIndex = 0, srcIndex = calcSrcDataBufferStartInd();
        final int srcRowIndSummand = calcSrcDataBufferNextRowIndSummand();

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // For example, the bytes 0x34, 0x12 form the blue value 0x1234.
                int b = ((dst[dstIndex + 1] & 0xFF) << 8) | (dst[dstIndex] & 0xFF);
                int g = ((dst[dstIndex + 3] & 0xFF) << 8) | (dst[dstIndex + 2] & 0xFF);
                int r = ((dst[dstIndex + 5] & 0xFF) << 8) | (dst[dstIndex + 4] & 0xFF);
                // The elements are stored in blue, green, red order, mirroring the order in the
                // locked bytes.
                raster.setElem(srcIndex++, b);
                raster.setElem(srcIndex++, g);
                raster.setElem(srcIndex++, r);
                dstIndex += 6;
            }
            dstIndex += lockedBufferTail;
            srcIndex += srcRowIndSummand;
        }
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        BufferedImage bi = getSrcImage();
        byte[] dstBytes = getLockedBytes();

        final int alpha255 = 0xFF000000;
        int dstIndex = 0;
        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // Every pixel starts fully opaque, because the 48bpp source has no alpha to carry
                // over.
                int pixColor = alpha255;
                //setup blue component
                pixColor |= JavaImageHelper.as8BitColorComponent(
                        ((dstBytes[dstIndex + 1] & 0xFF) << 8) |
                                (dstBytes[dstIndex] & 0xFF)) & 0xFF;
                //setup green component
                pixColor |= (JavaImageHelper.as8BitColorComponent(
                        ((dstBytes[dstIndex + 3] & 0xFF) << 8) |
                                (dstBytes[dstIndex + 2] & 0xFF)) & 0xFF) << 8;
                //setup red component
                pixColor |= (JavaImageHelper.as8BitColorComponent(
                        ((dstBytes[dstIndex + 5] & 0xFF) << 8) |
                                (dstBytes[dstIndex + 4] & 0xFF)) & 0xFF) << 16;

                bi.setRGB(lockX + x, lockY + y, pixColor);
                // The index advances by six after each pixel, because the channel reads above use
                // fixed offsets from it.
                dstIndex += 6;
            }
            dstIndex += lockedBufferTail;
        }
    }
}
