/*
 * Fills a locked byte buffer with three 16-bit components per pixel in B, G, R order, alpha
 * dropped. Two paths fill it: convertRgbsToBytes expands packed 8-bit ARGB ints through to64Bytes,
 * and convertToBytesWhenPixelFormatIsSame splits the source raster's own elements into bytes. Both
 * walk lockHeight rows of lockWidth pixels and skip lockedBufferTail bytes after each row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

/**
 * System.Drawing.Imaging.PixelFormat.Format48bppRgb (3 channels * 16 bit per color component = 48 bit)
 */
@Deprecated
public class Lock48bppRgb extends BaseLock2BytePerColorComponent {
    //region Constructors

    public Lock48bppRgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    //endregion

    //region BaseLock2BytePerColorComponent implementation

    @Override
    protected void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes) {
        int dstInd = 0;
        for (int y = 0; y < lockHeight; ++y) {
            for (int x = 0; x < lockWidth; ++x) {
                // The source ints have no row padding, so pixel (x, y) is at y * lockWidth + x;
                // with lockWidth 10, pixel (3, 2) is index 23.
                int argb = srcRgbColors[y * lockWidth + x];

                // ARGB->RGB
                int r = ((argb >> 16) & 0xFF);
                int g = ((argb >> 8) & 0xFF);
                int b = (argb & 0xFF);

                // 8bpp->16bpp: each 8-bit component is spread over 16 bits, written as B, G, R.
                for (byte value : to64Bytes((byte) b)) {
                    dstLockedBytes[dstInd++] = value;
                }

                for (byte value : to64Bytes((byte) g)) {
                    dstLockedBytes[dstInd++] = value;
                }

                for (byte value : to64Bytes((byte) r)) {
                    dstLockedBytes[dstInd++] = value;
                }
            }

            // The tail bytes after each row are left unwritten, and dstInd is never reset, so the
            // next row starts after them.
            dstInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
        DataBuffer srcDataBuffer = getSrcImageDataBuffer();
        int srcInd = calcSrcDataBufferStartInd();
        int srcNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        int dstInd = 0;
        for (int y = 0; y < lockHeight; ++y) {
            for (int x = 0; x < lockWidth; ++x) {
                // Elements are read B, G, R and written in that order, each as bits 0-7 then bits
                // 8-15; 0x1234 becomes 0x34, 0x12, and bits above 16 are dropped.
                int b = srcDataBuffer.getElem(srcInd++);
                int g = srcDataBuffer.getElem(srcInd++);
                int r = srcDataBuffer.getElem(srcInd++);

                dstLockedBytes[dstInd++] = (byte) (b & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((b >> 8) & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (g & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((g >> 8) & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (r & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((r >> 8) & 0xFF);
            }

            // Jumps from the end of this row's 3 * lockWidth elements to the start of the next
            // locked row in the source.
            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }

    //endregion

}
