/*
 * Fills a 32 bpp lock buffer with four bytes per pixel in blue, green, red, alpha order and skips
 * the tail after each row. Converted pixels are split out of ARGB ints. The direct path handles
 * two source layouts: a byte buffer holding four elements per pixel in alpha, blue, green, red
 * order, and an int buffer holding one packed element per pixel. Both produce the same output
 * order.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock32bppRgb extends BitsLocker
{
    public Lock32bppRgb(Bitmap bitmap, LockParams lockParams)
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
                byte a = (byte) (srcCurrPixel >> 8 * 3 & 0xFF);
                byte r = (byte) (srcCurrPixel >> 8 * 2 & 0xFF);
                byte g = (byte) (srcCurrPixel >> 8 * 1 & 0xFF);
                byte b = (byte) (srcCurrPixel >> 8 * 0 & 0xFF);

                // For example, 0x80112233 gives the bytes 0x33, 0x22, 0x11, 0x80.
                dstLockedBytes[dstInd++] = b;
                dstLockedBytes[dstInd++] = g;
                dstLockedBytes[dstInd++] = r;
                dstLockedBytes[dstInd++] = a;
            }

            dstInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes)
    {
        DataBuffer srcDataBuffer = getSrcImageDataBuffer();

        // Decided once per call, because the buffer type sets how many elements each pixel takes
        // and therefore how srcInd advances.
        boolean isByteBuffer = srcDataBuffer.getDataType() == DataBuffer.TYPE_BYTE;

        int srcInd = calcSrcDataBufferStartInd();
        int srcNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        int dstInd = 0;

        for (int y = 0; y < lockHeight; y++)
        {
            for (int x = 0; x < lockWidth; x++)
            {
                byte a;
                byte r;
                byte g;
                byte b;

                if (isByteBuffer)
                {
                    // A byte buffer is read as alpha, blue, green, red, one element each, so
                    // srcInd advances by four per pixel.
                    a = (byte) srcDataBuffer.getElem(srcInd++);
                    b = (byte) srcDataBuffer.getElem(srcInd++);
                    g = (byte) srcDataBuffer.getElem(srcInd++);
                    r = (byte) srcDataBuffer.getElem(srcInd++);
                }
                else
                {
                    // An int buffer holds the whole pixel packed as 0xAARRGGBB in a single
                    // element, so srcInd advances by one.
                    int srcCurrPixel = srcDataBuffer.getElem(srcInd++);

                    a = (byte) (srcCurrPixel >> 8 * 3 & 0xFF);
                    r = (byte) (srcCurrPixel >> 8 * 2 & 0xFF);
                    g = (byte) (srcCurrPixel >> 8 * 1 & 0xFF);
                    b = (byte) (srcCurrPixel >> 8 * 0 & 0xFF);
                }

                dstLockedBytes[dstInd++] = b;
                dstLockedBytes[dstInd++] = g;
                dstLockedBytes[dstInd++] = r;
                dstLockedBytes[dstInd++] = a;
            }

            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }
}
