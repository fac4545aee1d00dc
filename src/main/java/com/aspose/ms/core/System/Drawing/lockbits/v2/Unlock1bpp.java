/*
 * Writes a locked 1-bit-per-pixel buffer back into the source image, where each byte packs eight
 * pixels and rows in the locked buffer are followed by lockedBufferTail extra bytes. When lockX
 * lies on a byte boundary, each locked row maps onto whole source bytes and is copied with
 * System.arraycopy. Otherwise a LockAreaProcessor walks the lock rectangle, unpacks each bit from
 * a LockBuffer1bpp and sets it as a sample in the source raster. convertPixelToColor maps bit
 * value 0 to opaque black and any other value to opaque white.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer1bpp;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class Unlock1bpp extends AbstractUnlock {
    private static final int BLACK_COLOR_VAL = Color.fromArgb(255, 0, 0, 0).toArgb();

    private static final int WHITE_COLOR_VAL = Color.fromArgb(255, 255, 255, 255).toArgb();

    public Unlock1bpp(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData) {
        super(srcImage, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        final byte[] lockedPixels = getLockedBytes();

        // With lockX = 16 the first locked pixel is the top bit of source byte 2, so bytes can be
        // copied directly; with lockX = 3 every locked byte straddles two source bytes.
        if (lockX % 8 == 0) {
            //faster unlock when lockX is aligned on byte boundary
            fastUnlock(lockedPixels);
        } else {
            //slower unlock for more general cases
            final WritableRaster srcRaster = getSrcImageRaster();
            LockBuffer lockBuffer = createLockedBuffer(lockedPixels);
            // The processor gets the same buffer that the callback reads, so pixels are consumed
            // in the processor's walk order.
            final LockAreaProcessor lockAreaProcessor = new LockAreaProcessor(lockX, lockY, lockWidth, lockHeight, lockBuffer);

            lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
                @Override
                public void processPixel(int currLocalX, int currLocalY, int srcImageX, int srcImageY, LockBuffer lockBuffer) {
                    // Sets band 0 of the raster sample with the unpacked bit directly, with no
                    // colour conversion.
                    int pixel = lockBuffer.unpackNextPixel();
                    srcRaster.setSample(srcImageX, srcImageY, 0,pixel);
                }
            });
        }
    }

    private void fastUnlock(byte[] lockedPixels) {
        //fast processing when lockX is aligned to byte
        DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
        byte[] srcBytes = srcDataBuffer.getData();

        // Source rows are assumed to be packed with no padding beyond rounding up to whole bytes:
        // width 13 gives ceil(13 / 8) = 2 bytes per row.
        final int srcImageBytesPerRow = (int) Math.ceil(getSrcImage().getWidth() / 8f);
        final int lockBytesPerRow = (int) Math.ceil(lockWidth / 8f);

        // Zero means the lock width fills its last byte exactly, so the row can be copied whole.
        int lastByteMeaningBitsCount = lockWidth % 8;

        int skipBytesCountX = lockX / 8;
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow; // index of first src byte, which will be overwritten
        int dstIndStart = 0;

        for (int y = 0; y < lockHeight; y++) {
            if (lastByteMeaningBitsCount == 0) {
                System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow);
            } else {
                //copy last row byte separately, keeping only its meaningful bits
                System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow - 1);
                int srcLastByteInd = srcIndStart + lockBytesPerRow - 1;

                int dstLastByteInd = dstIndStart + lockBytesPerRow - 1;
                byte dstLastByte = lockedPixels[dstLastByteInd];

                // Keeps the top lastByteMeaningBitsCount bits of the last locked byte and zeroes
                // the rest before storing it. With lockWidth 13 this is 5 bits, and (0xff << 3) &
                // 0xff gives the mask 0xF8. The stored byte replaces the whole source byte,
                // including its low bits.
                srcBytes[srcLastByteInd] = (byte) (dstLastByte & (0xff << (8 - lastByteMeaningBitsCount) & 0xff));
            }
            srcIndStart += srcImageBytesPerRow; // move forward to data of next row
            // Locked rows are lockBytesPerRow bytes plus lockedBufferTail padding, so the tail
            // must be skipped to reach the next row.
            dstIndStart += lockedBufferTail  + lockBytesPerRow; // because of dstBuffer tail
        }
    }

    @Override
    protected LockBuffer createLockedBuffer(byte[] lockedPixels) {
        return new LockBuffer1bpp(lockWidth, lockedBufferTail, lockedPixels);
    }

    @Override
    protected int convertPixelToColor(int pixel){
        // Only zero counts as black, so any non-zero unpacked value yields white.
        return (pixel == 0) ? BLACK_COLOR_VAL : WHITE_COLOR_VAL;
    }


}
