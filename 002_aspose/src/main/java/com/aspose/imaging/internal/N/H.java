package com.aspose.imaging.internal.N;

import com.aspose.ms.System.Drawing.Image;

/**
 * Pixel format helpers.
 */
public final class H {
    private H() {
    }

    /**
     * The bits per pixel of the pixel format.
     */
    public static int a(int pixelFormat) {
        return Image.getPixelFormatSize(pixelFormat);
    }
}
