/*
 * Unpacks locked 1bpp rows, most significant bit first, into one int per pixel. When the formats
 * match, these are stored as raw 0/1 samples in band 0. Otherwise they become opaque black or
 * white through setRGB, and no palette is consulted.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Unlock1bppIndexed extends BitsUnlocker {

    /**
     * These precomputed opaque colors are the only two values the different-format path can write.
     */
    private static final int BLACK_COLOR_VAL = Color.fromArgb(255, 0, 0, 0).toArgb();
    private static final int WHITE_COLOR_VAL = Color.fromArgb(255, 255, 255, 255).toArgb();

    //region constructor
    Unlock1bppIndexed(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }
    //endregion

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        int[] dst = doUnlock(false);

        getSrcImageRaster()
                .setSamples(lockX, lockY, lockWidth, lockHeight, 0, dst);
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        int[] dst = doUnlock(true);

        getSrcImage().setRGB(lockX, lockY, lockWidth, lockHeight, dst, 0, lockWidth);
    }

    //region private methods
    private int[] doUnlock(boolean needConvertToRgb) {
        byte[] dstBytes = getLockedBytes();

        int dstIndex = 0, tmpByte, tmpBit, shiftBit = 7;
        // The result holds lockWidth * lockHeight values in row order, matching the rectangle
        // passed to setSamples and setRGB.
        final int[] dst = new int[lockWidth * lockHeight];

        for (int i = 0; i < dst.length; i++) {
            // The byte is sign-extended, but the shift-and-mask below still yields only 0 or 1.
            tmpByte = dstBytes[dstIndex];
            tmpBit = (tmpByte >> shiftBit) & 0x01;
            dst[i] = needConvertToRgb ? convertPixelToColor(tmpBit) : tmpBit;
            shiftBit--;
            // The end of a row takes precedence over the end of a byte. For example, with
            // lockWidth 10, pixels 0–7 use byte 0 and pixels 8–9 use the top two bits of byte 1.
            // The next row then starts lockedBufferTail + 1 bytes later, skipping the rest of byte
            // 1 and the padding.
            if ((i + 1) % lockWidth == 0) {
                shiftBit = 7;
                dstIndex += lockedBufferTail + 1;

            } else if (shiftBit == -1) {
                shiftBit = 7;
                dstIndex++;
            }
        }

        return dst;
    }

    private int convertPixelToColor(int pixVal) {
        return pixVal == 0 ? BLACK_COLOR_VAL : WHITE_COLOR_VAL;
    }
    //endregion
}
