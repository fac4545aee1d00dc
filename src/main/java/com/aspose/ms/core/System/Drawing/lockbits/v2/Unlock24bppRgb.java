/*
 * Writes a locked 24bpp buffer back into a byte-backed source image. Each pixel occupies three
 * bytes, which unpackPixelFromBytes reads in blue, green, red order. When the lock covers the
 * whole image and the locked rows have no tail, the locked bytes match the source layout and are
 * copied in one call. Otherwise each locked row is copied into its place in the source, and the
 * tail after each locked row is skipped.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Unlock24bppRgb extends AbstractMultiByteUnlock {
    private static final int BYTES_PER_PIXEL = 3;

    public Unlock24bppRgb(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData){
        super(srcImage, lockParams, unlockBitmapData);
    }


    @Override
    protected void unlockWhenPixelFormatIsSame(){
        final byte[] lockedPixels = getLockedBytes();
        DataBufferByte srcDataBuffer = (DataBufferByte)getSrcImageDataBuffer();
        byte[] srcBytes = srcDataBuffer.getData();
        BufferedImage srcImage = getSrcImage();

        // The single copy is valid only when lock and source share an origin, a size and an
        // unpadded row layout; any tail would shift every row after the first.
        if(lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight() && lockedBufferTail == 0){
            //just fill all elements of source buffer and exit
            System.arraycopy(lockedPixels, 0, srcBytes, 0, srcBytes.length);
            return;
        }



        // Assumes source rows are unpadded: for width 10, each row is 30 bytes. With lockX 2 and
        // lockY 3 the first target byte is 2 * 3 + 3 * 30 = 96.
        final int srcImageBytesPerRow = srcImage.getWidth() * BYTES_PER_PIXEL;
        final int lockBytesPerRow = lockWidth * BYTES_PER_PIXEL;
        int skipBytesCountX = lockX * BYTES_PER_PIXEL;
        int srcIndStart = skipBytesCountX + (lockY * srcImageBytesPerRow); // index of first src byte, which will be overwritten
        int dstIndStart = 0;

        for(int y = 0; y < lockHeight; y++){
            System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow);
            srcIndStart += srcImageBytesPerRow; // move forward to data of next row
            dstIndStart += lockedBufferTail  + lockBytesPerRow; // because of dstBuffer tail
        }
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Throws on any call; this class does its own byte copy in unlockWhenPixelFormatIsSame.
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer){
        // Each byte is masked to 0..255 so that, once shifted, it cannot spill into the other
        // channels.
        final int b = (int)lockBuffer.unpackNextPixel() & 0xff;
        final int g = (int)lockBuffer.unpackNextPixel() & 0xff;
        final int r = (int)lockBuffer.unpackNextPixel() & 0xff;
        int a = 255;
        
        // Alpha is always opaque: bytes 0x10, 0x20, 0x30 give 0xFF302010.
        return (a << 24) | (r << 16) | (g << 8) | (b);
    }
}
