/*
 * Writes a locked 4-byte-per-pixel buffer back into a byte-backed source image by plain byte
 * copies, with no reordering of channels. A lock covering the whole image is copied in one call.
 * Any other lock is copied row by row at four bytes per pixel, skipping lockedBufferTail after
 * each locked row. Unpacking pixels for other formats is inherited from Unlock32bppRgb.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;

import java.awt.image.DataBufferByte;

public class Unlock32bpp4ByteBgra extends Unlock32bppRgb {
    public Unlock32bpp4ByteBgra(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData) {
        super(srcImage, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        final byte[] lockedPixels = getLockedBytes();
        final DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
        final byte[] srcBytes = srcDataBuffer.getData();

        // Unlike the other unlockers, this check does not test lockedBufferTail, and the copy
        // length comes from the locked array rather than the source.
        if (lockX == 0 && lockY == 0 && lockWidth == getSrcImage().getWidth() && lockHeight == getSrcImage().getHeight()) {
            //just fill all elements of source buffer and exit (tail will be always 0)
            System.arraycopy(lockedPixels, 0, srcBytes, 0, lockedPixels.length);
            return;
        }

        // Source rows are taken as width * 4 bytes, so row y of the lock starts (lockY + y) *
        // width * 4 + lockX * 4 bytes into the source.
        final int srcImageBytesPerRow = getSrcImage().getWidth() * 4;
        final int lockBytesPerRow = lockWidth * 4;

        int skipBytesCountX = lockX * 4;
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow; // index of first src byte, which will be overwritten

        int dstIndStart = 0;
        for (int y = 0; y < lockHeight; y++) {
            System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow);
            srcIndStart += srcImageBytesPerRow;
            dstIndStart += lockedBufferTail + lockBytesPerRow;
        }
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Throws on any call; the same-format path here is the byte copy above.
        throw new InvalidOperationException("This method must not be called!");
    }

}
