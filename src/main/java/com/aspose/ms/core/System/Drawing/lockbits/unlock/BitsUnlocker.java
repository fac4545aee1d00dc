package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.AccessViolationException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.BaseLockUnlock;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsUnlock;

/**
 * Base class for unlockers that copy the locked bytes back into the source image.
 */
public abstract class BitsUnlocker extends BaseLockUnlock implements IBitsUnlock {

    /**
     * Bitmap data whose locked bytes are written back on unlocking.
     */
    protected BitmapData unlockBitmapData;
    //region constructor
    public BitsUnlocker(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        // The bitmap data is kept so that unlockBits can validate it and read its scan0 bytes
        // later.
        super(bitmap, lockParams);
        this.unlockBitmapData = unlockBitmapData;
    }
    //endregion

    @Override
    public void unlockBits() {
        // Validation runs before canUnlock, so a write-only lock that is too large throws instead
        // of being skipped quietly.
        validateUnlockInputArgs(unlockBitmapData);

        // A lock that is not write-only and whose pixel formats differ leaves the image unchanged.
        if (!canUnlock()) return;

        if (getSrcImagePixelFormat() == getLockBufferPixelFormat()) unlockWhenPixelFormatIsSame();
        else unlockWhenPixelFormatIsDifferent();
    }

    //region abstract methods
    /**
     * This method copies samples from {@link #unlockBitmapData} to the source image because pixel formats of image
     * and {@link #unlockBitmapData} are same.<br>
     */
    protected abstract void unlockWhenPixelFormatIsSame();
    /**
     * This method copies samples from {@link #unlockBitmapData} to the source image when the pixel formats of
     * the image and {@link #unlockBitmapData} are different (write-only lock).
     */
    protected abstract void unlockWhenPixelFormatIsDifferent();
    //endregion

    protected byte[] getLockedBytes() {
        // This assumes scan0 wraps a byte array; any other backing type fails the cast.
        return (byte[]) unlockBitmapData.getScan0().toPointer().getData();
    }

    //region private methods
    private void validateUnlockInputArgs(BitmapData unlockBitmapData) {
        // A write-only lock may not be larger than the bitmap. The 4bpp indexed format 197634 is
        // excused only on width.
        if (hasWriteOnlyLockMode(getLockMode())) {
            // for 4bpp indexed images the locked width may exceed the image width
            if (((unlockBitmapData.getWidth() > bitmap.getWidth() && bitmap.getPixelFormat() != 197634)
                    || unlockBitmapData.getHeight() > bitmap.getHeight()))
                throw new AccessViolationException();
        }

        // The grayscale buffer format 1052676 cannot take a write-only unlock into an image of
        // another format.
        if (getLockBufferPixelFormat() == 1052676) {
            //these operations are not supported with Grayscale dst pixel format
            if ((getSrcImagePixelFormat() != getLockBufferPixelFormat() && hasWriteOnlyLockMode(getLockMode()))) {
                throw new ArgumentException("Parameter 'format' is not valid");
            }
        }
    }

    /**
     * True for write-only locks, or whenever the source and buffer formats match.
     */
    private boolean canUnlock() {
        //write-only locks are written back even when the pixel formats differ
        return hasWriteOnlyLockMode(getLockMode()) ||
                getSrcImagePixelFormat() == getLockBufferPixelFormat();
    }
    //endregion
}
