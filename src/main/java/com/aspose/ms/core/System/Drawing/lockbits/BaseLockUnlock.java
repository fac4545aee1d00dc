/*
 * Holds the shared state for copying a rectangle of a Bitmap into a byte buffer and back. The
 * constructor takes the lock rectangle from LockParams, may widen it to whole rows, and then
 * derives the buffer stride and the padding tail that follows each row. Subclasses read the source
 * through the BufferedImage, raster and data buffer taken from the bitmap, and read the target
 * format from LockParams. The lock-mode bit tests, buffer-wrapper factories and per-band sample
 * array factory are helpers for those subclasses, and they rely on the lock fields the constructor
 * sets.
 */
package com.aspose.ms.core.System.Drawing.lockbits;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class BaseLockUnlock
{
    protected Bitmap bitmap;
    protected LockParams lockParams;

    protected int lockedBufferTail;
    protected int lockedBufferStride;

    /**
     * These start as the requested rectangle and may be widened by the constructor; the copy loops
     * and buffer factories use these fields, not the rectangle held in LockParams.
     */
    protected int lockX;
    protected int lockY;
    protected int lockWidth;
    protected int lockHeight;

    protected BaseLockUnlock(Bitmap bitmap, LockParams lockParams)
    {
        this.bitmap = bitmap;
        this.lockParams = lockParams;

        lockX = lockParams.getLockRect().getX();
        lockY = lockParams.getLockRect().getY();
        lockWidth = lockParams.getLockRect().getWidth();
        lockHeight = lockParams.getLockRect().getHeight();

        // When source and target formats match and the left edge falls on a byte boundary for that
        // format, the lock widens to whole rows: x becomes 0 and the width becomes the full bitmap
        // width, while y and height stay as requested.
        if (hasLockWholeStride(getSrcImagePixelFormat(), getLockBufferPixelFormat(), lockX))
        {
            lockX = 0;
            lockWidth = bitmap.getWidth();
        }

        // Stride and tail are computed after any widening, so they describe the rows actually
        // copied; the copy loops add the tail after each row to reach the next row's first byte.
        lockedBufferStride = BitmapData.calcBufferStride(lockWidth, getLockBufferBitsPerPixel());
        lockedBufferTail = BitmapData.calcBufferTail(lockWidth, getLockBufferBitsPerPixel(), lockedBufferStride);
    }

    /**
     * Returns true only for matching formats whose x is 0, or for the two indexed formats below
     * when x lands on a whole byte: a multiple of 8 pixels at 1 bpp or of 2 at 4 bpp. Every other
     * case keeps the requested rectangle.
     */
    private boolean hasLockWholeStride(int srcImagePixelFormat, int lockBufferPixelFormat, int lockX)
    {
        if (srcImagePixelFormat == lockBufferPixelFormat)
        {
            if (lockX == 0)
                return true;
            // 196865: 1bpp indexed, 197634: 4bpp indexed
            else if (lockBufferPixelFormat == 196865 && lockX % 8 == 0)
                return true;
            else if (lockBufferPixelFormat == 197634 && lockX % 2 == 0)
                return true;
        }

        return false;
    }

    @Deprecated
    protected int calcSrcDataBufferStartInd()
    {
        return  (lockX + lockY * getSrcImage().getWidth())
                        * getSrcImageRaster().getNumDataElements();
    }

    @Deprecated
    protected int calcSrcDataBufferNextRowIndSummand()
    {
        return  (getSrcImage().getWidth() - lockWidth)
                        * getSrcImageRaster().getNumDataElements();
    }

    protected int getSrcImagePixelFormat()
    {
        return bitmap.getPixelFormat();
    }

    protected BufferedImage getSrcImage()
    {
        return bitmap.getNativeObject_Bitmap_New();
    }

    protected WritableRaster getSrcImageRaster()
    {
        return getSrcImage().getRaster();
    }

    protected DataBuffer getSrcImageDataBuffer()
    {
        return getSrcImage().getRaster().getDataBuffer();
    }

    protected int getLockMode()
    {
        return lockParams.getLockMode();
    }

    protected int getLockBufferPixelFormat()
    {
        return lockParams.getDstPixelFormat();
    }

    protected int getLockBufferBitsPerPixel()
    {
        return Image.getPixelFormatSize(getLockBufferPixelFormat());
    }

    protected final int getLockBufferBytesPerPixel()
    {
        // Counts whole bytes only, so a 24 bpp format gives 3, while 1 bpp and 4 bpp formats give
        // 0.
        return getLockBufferBitsPerPixel() >> 3;
    }

    // 1: read-only lock mode flag
    protected boolean hasReadOnlyLockMode(int lockMode)
    {
        return (lockMode & 1) != 0;
    }

    // 2: write-only lock mode flag
    protected boolean hasWriteOnlyLockMode(int lockMode)
    {
        return (lockMode & 2) != 0;
    }

    protected LockAreaProcessor createLockAreaProcessor(byte[] dstLockedByte)
    {
        return new LockAreaProcessor(lockX, lockY, lockWidth, lockHeight, createLockedBuffer(dstLockedByte));
    }

    protected LockBuffer createLockedBuffer(byte[] lockedPixels)
    {
        return new LockBuffer(lockWidth, lockedBufferTail, lockedPixels);
    }

    protected Object createDataBufferData(Raster raster)
    {
        int nbands = raster.getNumBands();
        int dataType = raster.getDataBuffer().getDataType();
        switch (dataType)
        {
            case DataBuffer.TYPE_BYTE:
                return new byte[nbands];
            case DataBuffer.TYPE_USHORT:
                return new short[nbands];
            case DataBuffer.TYPE_INT:
                return new int[nbands];
            case DataBuffer.TYPE_FLOAT:
                return new float[nbands];
            case DataBuffer.TYPE_DOUBLE:
                return new double[nbands];
            default:
                throw new IllegalArgumentException("Unknown data buffer type: " + dataType);
        }
    }

}
