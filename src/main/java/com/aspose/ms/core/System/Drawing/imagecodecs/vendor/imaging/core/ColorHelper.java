/*
 * Static helpers that pack and unpack 32-bit ARGB ints, convert them to and from java.awt.Color,
 * and allocate a pixel buffer for a rectangle. When allocation fails with OutOfMemoryError, the
 * rectangle is shrunk in place until a buffer fits, and both are returned in a ColorInfo.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;

import java.awt.Color;

public class ColorHelper {
    /**
     * Pixel-count limit for allocate; a value of zero or less disables the check.
     */
    private static int maxAllowedAllocation;

    public static int getMaxAllowedAllocation() {
        return maxAllowedAllocation;
    }

    public static void setMaxAllowedAllocation(int value) {
        maxAllowedAllocation = value;
    }

    public static ColorInfo allocate(Rectangle rectangle) {
        int[] colors = null;
        int divideRatio = 2;
        // Each OutOfMemoryError halves the height first, then the width once the height is 1,
        // doubling divideRatio every round. For example, height 10 becomes 5 (ratio 4), then 5/4 =
        // 1, which is clamped to 1 with the ratio reset.
        while (colors == null) {
            try {
                // Computed in long so that oversized areas are detected instead of wrapping.
                long totalColors = (long) rectangle.getWidth() * rectangle.getHeight();
                if (totalColors > Integer.MAX_VALUE)
                    throw new OutOfMemoryError();
                if (getMaxAllowedAllocation() > 0 && totalColors > getMaxAllowedAllocation())
                    throw new OutOfMemoryException();
                colors = AsposeMsArrayHelper.getColors((int) totalColors);
            } catch (OutOfMemoryError e) {
                if (rectangle.getHeight() > 1) {
                    rectangle.setHeight(rectangle.getHeight() / divideRatio);
                    if (rectangle.getHeight() <= 1) {
                        rectangle.setHeight(1);
                        // Reset so that the shift below makes the first width divisor 2.
                        divideRatio = 1;
                    }
                } else if (rectangle.getWidth() > 1) {
                    rectangle.setWidth(rectangle.getWidth() / divideRatio);
                    if (rectangle.getWidth() < 1)
                        rectangle.setWidth(1);
                } else
                    throw e;
                divideRatio = divideRatio << 1;
            }
        }

        return new ColorInfo(rectangle.Clone(), colors);
    }

    public static Color newColor(Color c) {
        return new Color(c.getRGB(), true);
    }

    public static Color fromArgb(int a, int r, int g, int b) {
        return new Color(r, g, b, a);
    }

    public static Color fromArgb(int r, int g, int b) {
        return new Color(r, g, b, 255);
    }

    public static Color fromArgb(int argb) {
        // For example, 0x80FF0000 splits into a=128, r=255, g=0, b=0.
        return fromArgb((argb >>> 24) & 255, (argb >>> 16) & 255, (argb >>> 8) & 255,
                (argb >>> 0) & 255);
    }

    public static int toArgb(Color c) {
        return c.getRGB();
    }

    public static int toArgb(int a, int r, int g, int b) {
        // Masking each channel to 8 bits keeps out-of-range inputs from spilling into neighbouring
        // channels.
        return (((a & 255) << (3 * 8)) | ((r & 255) << (2 * 8)) |
                ((g & 255) << (8)) | ((b & 255) << (0)));
    }

    public static int toArgb(int r, int g, int b) {
        return toArgb(255, r, g, b);
    }

    /**
     * Returns a signed byte, so channel values above 127 come back negative; mask with 0xFF to get
     * 0..255.
     */
    public static byte getA(int argb) {
        return (byte) ((argb >>> 24) & 255);
    }

    public static byte getR(int argb) {
        return (byte) ((argb >>> 16) & 255);
    }

    public static byte getG(int argb) {
        return (byte) ((argb >>> 8) & 255);
    }

    public static byte getB(int argb) {
        return (byte) ((argb >>> 0) & 255);
    }
}
