package com.aspose.imaging.license;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * The licence gate of the imaging code. No licence is applied to it in this library (no file sets one, and none is
 * made), so it runs in evaluation mode: the whole area handed in goes through the evaluation path of the caller
 * (PngImage reloads those pixels and writes them back through its pixel saver before it writes the bitmap).
 */
public final class j {
    private j() {
    }

    /**
     * The part of the bounds that goes through the evaluation path: all of it while unlicensed.
     */
    public static Rectangle a(Rectangle bounds) {
        return bounds.Clone();
    }
}
