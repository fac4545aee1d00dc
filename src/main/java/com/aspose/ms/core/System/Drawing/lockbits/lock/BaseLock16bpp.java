/*
 * Fills a 16 bpp lock buffer with two bytes per pixel, low byte first. Pixels are either encoded
 * from ARGB ints through the subclass's rgbToPixel or, when the formats match, copied straight
 * from the source data buffer. After each row the write index skips the tail padding.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public abstract class BaseLock16bpp extends BitsLocker
{
    protected BaseLock16bpp(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    @Override
    protected void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes)
    {
        int dstInd = 0;

        for (int y = 0; y < lockHeight; y++)
        {
            for (int x = 0; x < lockWidth; x++)
            {
                int srcCurrRgb = srcRgbColors[y * lockWidth + x];
                // Only the low 16 bits of the encoded value are kept, and they are written low
                // byte then high byte, so 0x7C1F becomes 0x1F, 0x7C.
                short val = (short) rgbToPixel(srcCurrRgb);

                dstLockedBytes[dstInd++] = (byte) (val >> 8 * 0 & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (val >> 8 * 1 & 0xFF);
            }

            dstInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes)
    {
        DataBuffer dataBuffer = getSrcImageDataBuffer();

        int srcInd = calcSrcDataBufferStartInd();
        int srcNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        int dstInd = 0;

        for (int y = 0; y < lockHeight; y++)
        {
            for (int x = 0; x < lockWidth; x++)
            {
                // Each data-buffer element is taken as a whole 16-bit pixel, and srcInd advances
                // by one per pixel.
                short pixel = (short) dataBuffer.getElem(srcInd++);
                dstLockedBytes[dstInd++] = (byte) (pixel >> 8 * 0 & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (pixel >> 8 * 1 & 0xFF);
            }

            // Skips the source pixels that lie outside the lock area on the way to the next row.
            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }

    protected abstract int rgbToPixel(int rgb);
}
