/*
 * Writes a locked 32bpp buffer, laid out as blue, green, red, alpha per pixel, back into a
 * byte-backed source image that stores alpha, blue, green, red. A whole-image lock converts every
 * pixel in one pass. Any other lock converts one locked row at a time and skips lockedBufferTail
 * after each. Conversion for other formats is inherited from Unlock32bppRgb.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;

import java.awt.image.DataBufferByte;

public class Unlock32bppRgbAs4ByteAbgr extends Unlock32bppRgb {
    public Unlock32bppRgbAs4ByteAbgr(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData) {
        super(srcImage, lockParams, unlockBitmapData);
    }


    @Override
    protected void unlockWhenPixelFormatIsSame(){
        final byte[] lockedPixels = getLockedBytes();

        final DataBufferByte srcDataBuffer = (DataBufferByte)getSrcImageDataBuffer();
        final byte[] srcBytes = srcDataBuffer.getData();

        if (lockX == 0 && lockY == 0 && lockWidth == getSrcImage().getWidth() && lockHeight == getSrcImage().getHeight()) {
            //convert the whole buffer at once and exit (tail will be always 0)
            convertBgraToAbgr(lockedPixels, srcBytes, 0, 0, lockWidth * lockHeight);
            return;
        }

        final int srcImageBytesPerRow = getSrcImage().getWidth() * 4;
        final int lockBytesPerRow = lockWidth * 4;

        int skipBytesCountX = lockX * 4;
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow; // index of first src byte, which will be overwritten

        int dstIndStart = 0;
        for (int y = 0; y < lockHeight; y++) {
            // Converts lockWidth pixels per row; the row offsets advance by bytes, four per pixel.
            convertBgraToAbgr(lockedPixels, srcBytes, dstIndStart, srcIndStart, lockWidth);
            srcIndStart += srcImageBytesPerRow;
            dstIndStart += lockedBufferTail + lockBytesPerRow;
        }
    }

    /**
     * Each pixel's four bytes are reordered, with no change to their values: input bytes B, G, R,
     * A become A, B, G, R. The two indices advance together by four bytes per pixel, so both
     * ranges must hold 4 * pixelsCount bytes from their start.
     */
    private void convertBgraToAbgr(byte[] bgra, byte[] abgr, int bgraIndStart, int abgrIndStart, int pixelsCount) {
        for (int ind = 0; ind < pixelsCount; ind++) {
            //byte - offset 0 is alpha, 1 is blue, 2 green, 3 red
            abgr[abgrIndStart] = bgra[bgraIndStart + 3];
            abgr[abgrIndStart + 1] = bgra[bgraIndStart];
            abgr[abgrIndStart + 2] = bgra[bgraIndStart + 1];
            abgr[abgrIndStart + 3] = bgra[bgraIndStart + 2];
            bgraIndStart += 4;
            abgrIndStart += 4;
        }
    }


    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Throws on any call; the same-format path here is the reordering copy above.
        throw new InvalidOperationException("This method must not be called!");
    }

}
