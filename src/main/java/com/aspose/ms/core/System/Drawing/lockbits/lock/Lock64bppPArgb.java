/*
 * Fills a locked byte buffer with four 16-bit components per pixel in B, G, R, A order for the
 * premultiplied 64-bit format. convertRgbsToBytes turns packed 8-bit ARGB ints into premultiplied
 * 16-bit values by looking up each color component together with its alpha in the shared table
 * from JavaImageHelper.getMap8to64p, then adds a scaled alpha. convertToBytesWhenPixelFormatIsSame
 * copies raster elements straight across with no premultiplying. Both walk lockHeight rows of
 * lockWidth pixels and skip lockedBufferTail destination bytes after each row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

/**
 * System.Drawing.Imaging.PixelFormat.Format64bppPArgb (4 channels * 16 bit per color component = 64 bit)
 */
@Deprecated
public class Lock64bppPArgb extends BaseLock2BytePerColorComponent {
    //region Constructors

    protected Lock64bppPArgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    //endregion

    //region BaseLock2BytePerColorComponent implementation

    @Override
    protected void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes) {
        int dstInd = 0;
        for (int y = 0; y < lockHeight; ++y) {
            for (int x = 0; x < lockWidth; ++x) {
                // The source ints are packed with no row padding, so pixel (x, y) is at y *
                // lockWidth + x.
                int argb = srcRgbColors[y * lockWidth + x];

                // split ARGB into components
                int a = ((argb >> 24) & 0xFF);
                int r = ((argb >> 16) & 0xFF);
                int g = ((argb >> 8) & 0xFF);
                int b = (argb & 0xFF);

                // each color component is looked up together with alpha in the premultiplied
                // 8-to-16-bit table, written as B, G, R
                int index = (((b << 8) | a) & 0xffff);
                // The index keeps the color component in its high byte and alpha in its low byte,
                // so it ranges over 0..65535; b = 0x80 with a = 0xFF gives 0x80FF = 33023.
                int map8To64P = JavaImageHelper.getMap8to64p()[index];
                int t1 = ((map8To64P >> 8) & 0xFF);
                int t2 = map8To64P & 0xFF;
                // Bits 8-15 of the table entry go to the first byte and bits 0-7 to the second;
                // any higher bits of the entry are ignored.
                dstLockedBytes[dstInd++] = (byte) t1;
                dstLockedBytes[dstInd++] = (byte) t2;

                // The same alpha byte is reused for G and R, so the three lookups differ only in
                // the high byte of the index.
                index = (((g << 8) | a) & 0xffff);
                map8To64P = JavaImageHelper.getMap8to64p()[index];
                t1 = ((map8To64P >> 8) & 0xFF);
                t2 = map8To64P & 0xFF;
                dstLockedBytes[dstInd++] = (byte) t1;
                dstLockedBytes[dstInd++] = (byte) t2;

                index = (((r << 8) | a) & 0xffff);
                map8To64P = JavaImageHelper.getMap8to64p()[index];
                t1 = ((map8To64P >> 8) & 0xFF);
                t2 = map8To64P & 0xFF;
                dstLockedBytes[dstInd++] = (byte) t1;
                dstLockedBytes[dstInd++] = (byte) t2;

                // alpha scaled to the 0..8192 range, low byte then high byte
                int tmp = ((a & 0xFF) << 5);
                dstLockedBytes[dstInd++] = (byte) (tmp % 0xFF);
                dstLockedBytes[dstInd++] = (byte) ((tmp / 0xFF) & 0xFF);
            }

            // Each row's lockedBufferTail padding bytes are skipped unwritten, and because dstInd
            // is never reset the skip carries into the next row.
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
                // No premultiplication is applied here: elements are copied as they are, reordered
                // from R, G, B, A to B, G, R, A and split bits 0-7 first, then bits 8-15.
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

            // Moves srcInd past this row's 4 * lockWidth elements to where the next locked row
            // begins in the source buffer.
            srcInd += srcNextRowIndSummand;
            dstInd += lockedBufferTail;
        }
    }

    //endregion
}
