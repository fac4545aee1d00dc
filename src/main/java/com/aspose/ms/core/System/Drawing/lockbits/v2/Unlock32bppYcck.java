/*
 * Writes a locked 32bpp YCCK buffer back into a YCCK source image, or turns its bytes into RGB
 * values. Same-format unlocks copy bytes unchanged, either all at once for an untailed full-image
 * lock or one locked row at a time. Any unlock into a different pixel format throws.
 * unpackPixelFromBytes reads four bytes as fractions and converts them through the colour space
 * taken from the source bitmap's colour model.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colorspace.YcckColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Unlock32bppYcck extends AbstractMultiByteUnlock{
    private static final int BYTES_PER_PIXEL = 4;
    private YcckColorSpace ycckColorSpace;

    public Unlock32bppYcck(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData){
        super(srcImage, lockParams, unlockBitmapData);
        // The source image's colour space must be a YcckColorSpace, or this cast throws
        // ClassCastException when the unlocker is built.
        ycckColorSpace = (YcckColorSpace)srcImage.getNativeObject_Bitmap_New().getColorModel().getColorSpace();
    }

    @Override
    protected void unlockWhenPixelFormatIsSame(){
        final byte[] lockedCmykBytes = getLockedBytes();
        DataBufferByte srcDataBuffer = (DataBufferByte)getSrcImageDataBuffer();
        byte[] srcYcckBytes = srcDataBuffer.getData();
        BufferedImage srcImage = getSrcImage();

        // The bulk copy applies only when the lock matches the whole image and its rows carry no
        // tail.
        if(lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight() && lockedBufferTail == 0){
            //just fill all elements of source buffer and exit
            System.arraycopy(lockedCmykBytes, 0, srcYcckBytes, 0, srcYcckBytes.length);
            return;
        }


        // Unpadded four-byte rows: width 8, lockX 1, lockY 1 start at 1 * 4 + 1 * 32 = 36.
        final int srcImageBytesPerRow = srcImage.getWidth() * BYTES_PER_PIXEL;
        final int lockBytesPerRow = lockWidth * BYTES_PER_PIXEL;
        int skipBytesCountX = lockX * BYTES_PER_PIXEL;
        int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow; // index of first src byte, which will be overwritten
        int dstIndStart = 0;

        for(int y = 0; y < lockHeight; y++){
            System.arraycopy(lockedCmykBytes, dstIndStart, srcYcckBytes, srcIndStart, lockBytesPerRow);
            srcIndStart += srcImageBytesPerRow; // move forward to data of next row
            dstIndStart += lockedBufferTail  + lockBytesPerRow; // because of dstBuffer tail
        }
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Throws on any call, because the same-format path is the row copy above.
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent(){
       // Always throws, so a YCCK image can be unlocked only into the same format.
       throw new com.aspose.ms.System.InvalidOperationException("Ycck unlocker can process only YCCK image");
    }


    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer){
        // The four bytes are read in Y, then two chroma channels, then K order, each scaled into
        // 0..1 before conversion.
        float y = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float c1 = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float c2 = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float k = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;

        float[] rgb = ycckColorSpace.toRGB(new float[]{y, c1, c2, k});

        // Each component is scaled back by 255 and truncated, so 0.5 becomes 127.
        int r = (int)(255f * rgb[0]);
        int g = (int)(255f * rgb[1]);
        int b = (int)(255f * rgb[2]);

        // The result is always opaque, since no alpha is read from the buffer.
        return (255 << 24) | (r << 16) | (g << 8) | (b);
    }

}
