package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Allocates pixel blocks of at most {@link #getMaxPixels()} pixels: a larger area gets a block of
 * its first rows (at least one), a row longer than the limit a block of its first pixels. The
 * callers fill the area tile by tile.
 */
public final class PixelBlockAllocator {
    private static int maxPixels = 1 << 20;

    private PixelBlockAllocator() {
    }

    public static int getMaxPixels() {
        return maxPixels;
    }

    public static void setMaxPixels(int value) {
        maxPixels = Math.max(1, value);
    }

    public static PixelBlock allocate(Rectangle area) {
        int width = area.getWidth();
        int height = area.getHeight();
        if ((long) width * height > maxPixels) {
            if (width > maxPixels) {
                width = maxPixels;
                height = 1;
            } else {
                height = Math.max(1, maxPixels / width);
            }
        }
        return new PixelBlock(new Rectangle(area.getLeft(), area.getTop(), width, height));
    }
}
