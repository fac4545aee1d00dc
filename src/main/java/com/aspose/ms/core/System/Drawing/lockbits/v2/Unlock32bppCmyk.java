/*
 * Writes a locked 32bpp CMYK buffer back into a byte-backed source image, or turns its bytes into
 * RGB values. When formats match, the bytes are copied unchanged, either all at once for an
 * untailed full-image lock or one locked row at a time. For other paths, unpackPixelFromBytes
 * reads four bytes as C, M, Y and K fractions. It converts them to RGB through a
 * SimpleCMYKColorSpace and packs an opaque ARGB int.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.colorspace.SimpleCMYKColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Unlock32bppCmyk extends AbstractMultiByteUnlock{
    private static final int BYTES_PER_PIXEL = 4;
    /**
     * Taken from getInstance once per unlocker and used only for toRGB conversions.
     */
    private ColorSpace cmykColorSpace = SimpleCMYKColorSpace.getInstance();

    public Unlock32bppCmyk(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData){
        super(srcImage, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame(){
        final byte[] lockedPixels = getLockedBytes();
        DataBufferByte srcDataBuffer = (DataBufferByte)getSrcImageDataBuffer();
        byte[] srcBytes = srcDataBuffer.getData();
        BufferedImage srcImage = getSrcImage();

        // The single bulk copy is used only when the layouts match exactly; with a tail, the
        // locked rows are longer than the source rows.
        if(lockX == 0 && lockY == 0 && lockWidth == srcImage.getWidth() && lockHeight == srcImage.getHeight() && lockedBufferTail == 0){
            //just fill all elements of source buffer and exit
            System.arraycopy(lockedPixels, 0, srcBytes, 0, srcBytes.length);
            return;
        }

        // Four bytes per pixel with unpadded source rows: width 20, lockX 5, lockY 2 start at 5 *
        // 4 + 2 * 80 = 180.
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
        // Throws on any call, because same-format unlocking is done by the byte copy in
        // unlockWhenPixelFormatIsSame.
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer){
        // Each byte becomes a fraction in 0..1: 0x80 gives 128 / 255, about 0.502.
        float c = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float m = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float y = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;
        float k = ((int)lockBuffer.unpackNextPixel() & 0xff )/255f;

        float[] rgb = cmykColorSpace.toRGB(new float[]{c, m, y, k});

        // The cast truncates toward zero, so a component of 0.999 becomes 254 rather than 255.
        int r = (int)(255f * rgb[0]);
        int g = (int)(255f * rgb[1]);
        int b = (int)(255f * rgb[2]);

        // Alpha is always set to 255, since the CMYK bytes carry no alpha.
        return (255 << 24) | (r << 16) | (g << 8) | (b);
    }

}
