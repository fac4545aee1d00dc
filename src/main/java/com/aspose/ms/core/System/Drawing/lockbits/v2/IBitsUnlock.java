package com.aspose.ms.core.System.Drawing.lockbits.v2;

/**
 * Writes locked pixel data back into the bitmap.
 */
public interface IBitsUnlock {
    void unlockBits();
}
