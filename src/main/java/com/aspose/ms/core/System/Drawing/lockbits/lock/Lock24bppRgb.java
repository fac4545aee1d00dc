/*
 * Fills a 24 bpp lock buffer with three bytes per pixel in blue, green, red order and skips the
 * tail after each row. Converted pixels are split out of ARGB ints with alpha dropped. With a
 * matching source format, three consecutive data-buffer elements per pixel are copied as they are,
 * starting at the lock corner and skipping the rest of each source row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock24bppRgb extends BitsLocker
{
    public Lock24bppRgb(Bitmap bitmap, LockParams lockParams)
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
                int srcCurrPixel = srcRgbColors[y * lockWidth + x];

                // octets of bits is inverted (grr!)
                byte r = (byte) (srcCurrPixel >> 8 * 2 & 0xFF);
                byte g = (byte) (srcCurrPixel >> 8 * 1 & 0xFF);
                byte b = (byte) (srcCurrPixel >> 8 * 0 & 0xFF);

                // Blue is written first, so 0xFF112233 (red 0x11, green 0x22, blue 0x33) gives the
                // bytes 0x33, 0x22, 0x11.
                dstLockedBytes[dstInd++] = b;
                dstLockedBytes[dstInd++] = g;
                dstLockedBytes[dstInd++] = r;
            }

            dstInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes)
    {
        DataBuffer srcDataBuffer = getSrcImageDataBuffer();

        int srcInd = calcSrcDataBufferStartInd();
        int srcNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        int dstInd = 0;

        for (int y = 0; y < lockHeight; y++)
        {
            for (int x = 0; x < lockWidth; x++)
            {
                // The direct copy keeps the raster's own element order and reads three elements
                // per pixel, the same count that scales the start and row-skip indices.
                dstLockedBytes[dstInd++] = (byte) srcDataBuffer.getElem(srcInd++);
                dstLockedBytes[dstInd++] = (byte) srcDataBuffer.getElem(srcInd++);
                dstLockedBytes[dstInd++] = (byte) srcDataBuffer.getElem(srcInd++);
            }

            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }
}
