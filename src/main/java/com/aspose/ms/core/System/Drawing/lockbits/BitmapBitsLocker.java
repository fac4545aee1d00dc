/*
 * Allows only one open lock at a time on a single Bitmap. lockBits builds LockParams from the
 * request, lets a factory-chosen locker copy the pixels into a BitmapData, and records the lock.
 * unlockBits then passes the same bitmap, the stored LockParams and the caller's BitmapData to a
 * factory-chosen unlocker, which writes the pixels back, and then clears the flag. Both paths run
 * under one monitor, so the state check and the flag change of one call cannot interleave with the
 * other.
 */
package com.aspose.ms.core.System.Drawing.lockbits;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Runtime.InteropServices.ExternalException;
import com.aspose.ms.core.System.Drawing.lockbits.lock.LockerFactory;
import com.aspose.ms.core.System.Drawing.lockbits.unlock.UnlockerFactory;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsLock;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsUnlock;

public class BitmapBitsLocker
{
    private final Object lockMutex = new Object();

    /**
     * True from a successful lockBits until the matching unlockBits completes.
     */
    private Boolean locked = false;

    private Bitmap bitmap;
    private LockParams lockParams;

    public BitmapBitsLocker(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public BitmapData lockBits(Rectangle rect, int flags, int format, boolean emptyData)
    {
        synchronized (lockMutex)
        {
            if (isLocked())
                throw new InvalidOperationException("Bitmap is already locked");

            LockParams lockParams = new LockParams(rect.Clone(), flags, format);
            IBitsLock locker = createLocker(bitmap, lockParams);
            BitmapData result = locker.lockBits(emptyData);
            // The flag and stored parameters are set only after the locker returns, so if locking
            // throws, the bitmap stays unlocked and a new lock can be tried.
            markLocked();
            this.lockParams = lockParams;
            return result;
        }
    }

    public void unlockBits(BitmapData bitmapData)
    {
        // This check runs before the monitor, so a null argument fails with ArgumentException even
        // when nothing is locked.
        if (bitmapData == null)
            throw new ArgumentException("Parameter is not valid");

        synchronized (lockMutex)
        {
            if (!isLocked())
                throw new ExternalException("Image is not locked");

            // The unlocker gets the LockParams saved by the last lockBits, so it writes back the
            // same area and format that were locked.
            IBitsUnlock unlocker = createUnlocker(bitmapData);
            unlocker.unlockBits();
            // If the unlocker throws, this line is not reached and the bitmap stays locked.
            markUnlocked();
        }
    }

    public boolean isLocked()
    {
        return locked;
    }

    private void markLocked()
    {
        locked = true;
    }

    private void markUnlocked()
    {
        locked = false;
    }

    // CHECKSTYLE:OFF
    private LockerFactory lockerFactory = new LockerFactory();
    private IBitsLock createLocker(Bitmap bitmap, LockParams lockParams)
    {
        return lockerFactory.createLocker(bitmap, lockParams);
    }

    private UnlockerFactory unlockerFactory = new UnlockerFactory();
    private IBitsUnlock createUnlocker(BitmapData bitmapData)
    {
        return unlockerFactory.createUnlocker(bitmap, lockParams, bitmapData);
    }
    // CHECKSTYLE:ON
}
