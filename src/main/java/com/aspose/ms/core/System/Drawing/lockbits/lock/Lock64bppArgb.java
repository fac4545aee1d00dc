/*
 * Fills a locked byte buffer with four 16-bit components per pixel in B, G, R, A order.
 * convertRgbsToBytes takes packed 8-bit ARGB ints, widens the color components through to64Bytes
 * and stores a scaled alpha in the last two bytes. convertToBytesWhenPixelFormatIsSame instead
 * reads four raster elements per pixel and splits each into two bytes. Both walk lockHeight rows
 * of lockWidth pixels, skipping lockedBufferTail destination bytes after each row, so every pixel
 * takes eight bytes and the output never wraps rows on its own.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

/**
 * System.Drawing.Imaging.PixelFormat.Format64bppArgb (4 channels * 16 bit per color component = 64 bit)
 */
@Deprecated
public class Lock64bppArgb extends BaseLock2BytePerColorComponent {
    //region Constructors

    protected Lock64bppArgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    //endregion

    //region BaseLock2BytePerColorComponent implementation

    @Override
    protected void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes) {
        int dstInd = 0;
        for (int y = 0; y < lockHeight; ++y) {
            for (int x = 0; x < lockWidth; ++x) {
                // The source array is packed row after row with no padding, so pixel (x, y) sits
                // at y * lockWidth + x.
                int argb = srcRgbColors[y * lockWidth + x];

                // split ARGB into components
                int a = ((argb >> 24) & 0xFF);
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

                // alpha scaled to the 0..8192 range, low byte then high byte
                int tmp = ((a & 0xFF) << 5);
                dstLockedBytes[dstInd++] = (byte) (tmp % 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((tmp / 0xFF) & 0xFF);
            }

            // The padding bytes after each row's 8 * lockWidth pixel bytes are skipped, not
            // written, and the offset carries into the next row.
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
                // The raster holds R, G, B, A but the locked bytes are B, G, R, A, so reads and
                // writes are reordered; with r = 0xABCD, bytes 4 and 5 of the pixel become 0xCD,
                // 0xAB.
                int r = srcDataBuffer.getElem(srcInd++);
                int g = srcDataBuffer.getElem(srcInd++);
                int b = srcDataBuffer.getElem(srcInd++);
                int a = srcDataBuffer.getElem(srcInd++);

                dstLockedBytes[dstInd++] = (byte) (b & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((b >> 8) & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (g & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((g >> 8) & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (r & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((r >> 8) & 0xFF);
                dstLockedBytes[dstInd++] = (byte) (a & 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((a >> 8) & 0xFF);
            }

            // Moves srcInd from the end of this row's 4 * lockWidth elements to the first element
            // of the next locked row.
            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }

    //endregion
}
