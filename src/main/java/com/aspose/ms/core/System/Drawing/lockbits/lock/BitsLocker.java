/*
 * Produces the BitmapData for a lock. After the arguments are checked, it allocates a zeroed
 * buffer of stride times height bytes and, unless empty data is requested, fills it through one of
 * two subclass hooks. When the source and target formats match, the hook copies directly from the
 * source data buffer; otherwise the area is read as packed ARGB ints with getRGB and converted.
 * The result carries the possibly widened lock size, the target format and the stride.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.BaseLockUnlock;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsLock;

public abstract class BitsLocker extends BaseLockUnlock implements IBitsLock
{
    protected BitsLocker(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    @Override
    public BitmapData lockBits(boolean emptyData)
    {
        validateLockInputArgs();

        byte[] lockedBytes = new byte[lockedBufferStride * lockHeight];

        if (!emptyData)
        {
            if (getSrcImagePixelFormat() == getLockBufferPixelFormat())
            {
                convertToBytesWhenPixelFormatIsSame(lockedBytes);
            }
            else
            {
                // getRGB writes the area row by row with scan size lockWidth, so pixel (x, y) of
                // the area is at index y * lockWidth + x, which the converters depend on.
                int[] srcRgbColors = getSrcImage().getRGB(lockX, lockY, lockWidth, lockHeight, null, 0, lockWidth);
                convertRgbsToBytes(srcRgbColors, lockedBytes);
            }
        }

        return new BitmapData(lockWidth, lockHeight, getLockBufferPixelFormat(), lockedBufferStride, 0, lockedBytes);
    }

    protected abstract void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes);

    protected abstract void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes);

    protected void validateLockInputArgs()
    {
        int lockDstPixelFormat = getLockBufferPixelFormat();

        // 1052676: 16bpp grayscale; 4: user input buffer lock mode
        if (lockDstPixelFormat == 1052676 && getSrcImagePixelFormat() != 1052676 && hasReadOnlyLockMode(getLockMode()))
            throw new ArgumentException("Parameter 'format' is not valid");
        else if (getLockMode() == 4)
            throw new ArgumentException("Parameter 'format' is not valid");
        else if (lockDstPixelFormat == 131072 || lockDstPixelFormat == 2097152 || lockDstPixelFormat == 262144 || lockDstPixelFormat == 0 || lockDstPixelFormat == 1048576 || lockDstPixelFormat == 65536 || lockDstPixelFormat == 15 || lockDstPixelFormat == 524288)
            throw new ArgumentException("Parameter 'format' is not valid");
    }
}
