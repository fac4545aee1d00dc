/*
 * Contract for copying a bitmap region into a locked BitmapData buffer.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Imaging.BitmapData;

public interface IBitsLock {
    BitmapData lockBits(boolean isLockBufferOnly);
}
