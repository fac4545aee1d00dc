package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * A block of pixels covering a rectangle, stored row by row.
 */
public final class PixelBlock {
    private final Rectangle bounds;
    private final Color[] pixels;

    public PixelBlock(Rectangle bounds) {
        this.bounds = bounds.Clone();
        this.pixels = new Color[bounds.getWidth() * bounds.getHeight()];
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Color[] getPixels() {
        return pixels;
    }
}
