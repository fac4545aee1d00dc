/*
 * Read-only holder for the lock rectangle, the lock-mode flags and the target pixel format; only
 * code in this package can construct it, and the lock and unlock code read it.
 */
package com.aspose.ms.core.System.Drawing.lockbits;

import com.aspose.ms.System.Drawing.Rectangle;

public class LockParams
{
    private Rectangle lockRect;
    private int lockMode;
    private int dstPixelFormat;

    LockParams(Rectangle lockRect, int lockMode, int dstPixelFormat)
    {
        this.lockRect = lockRect;
        this.lockMode = lockMode;
        this.dstPixelFormat = dstPixelFormat;
    }

    public Rectangle getLockRect()
    {
        return lockRect;
    }

    public int getLockMode()
    {
        return lockMode;
    }

    public int getDstPixelFormat()
    {
        return dstPixelFormat;
    }
}
