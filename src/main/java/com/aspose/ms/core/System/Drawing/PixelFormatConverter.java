/*
 * Packs 32-bit ARGB colours into 16-bit 1555, 555 and 565 layouts by keeping each channel's top
 * bits. Unpacking copies each field's high bits into its freed low bits, so a full field returns
 * 255. A mask table gives channel masks per pixel-format code.
 */
package com.aspose.ms.core.System.Drawing;

public class PixelFormatConverter {
    /**
     * Keeps the top 5 bits of red, green and blue and the top alpha bit. 0xFF8040C0 becomes 0x8000
     * | 0x4000 | 0x0100 | 0x0018 = 0xC118, and any alpha of 128 or more sets bit 15.
     */
    public static int encodeColorTo16bppArgb1555(int argb32) {
        return ((argb32 >> 16) & 0x8000) | ((argb32 >> 9) & 0x7c00) | ((argb32 >> 6) & 0x03e0) | ((argb32 >> 3) & 0x001f);
    }

    /**
     * Bit copying maps 5-bit 16 to 128|4 = 132 and 31 to 248|7 = 255. The single alpha bit becomes
     * 0xFF or 0.
     */
    public static int decodeColorFrom16bppArgb1555(int pixel) {
        int r = (pixel >> 10) & 0x1f;
        r = (r << 3) | (r >> 2);
        int g = (pixel >> 5) & 0x1f;
        g = (g << 3) | (g >> 2);
        int b = (pixel >> 0) & 0x1f;
        b = (b << 3) | (b >> 2);
        int a = ((pixel >> 15) & 0x1) == 1 ? 0xff : 0;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Same as the 1555 encoding without the alpha bit, so bit 15 is always 0.
     */
    public static int encodeColorTo16bppRgb555(int argb32) {
        return ((argb32 >> 9) & 0x7c00) | ((argb32 >> 6) & 0x03e0) | ((argb32 >> 3) & 0x001f);
    }

    public static int decodeColorFrom16bppRgb555(int pixel) {
        int r = (pixel >> 10) & 0x1f;
        r = (r << 3) | (r >> 2);
        int g = (pixel >> 5) & 0x1f;
        g = (g << 3) | (g >> 2);
        int b = (pixel >> 0) & 0x1f;
        b = (b << 3) | (b >> 2);
        // The 555 layout has no alpha, so every decoded colour is fully opaque.
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Green keeps 6 bits (bits 15..10 move to 10..5), red and blue 5.
     */
    public static int encodeColorTo16bppRgb565(int argb32) {
        return ((argb32 >> 8) & 0xf800) | ((argb32 >> 5) & 0x07e0) | ((argb32 >> 3) & 0x001f);
    }

    public static int decodeColorFrom16bppRgb565(int pixel) {
        int r = (pixel >> 11) & 0x1f;
        r = (r << 3) | (r >> 2);
        int g = (pixel >> 5) & 0x3f;
        // The 6-bit green copies its top 2 bits down, so 63 becomes 252|3 = 255.
        g = (g << 2) | (g >> 4);
        int b = (pixel >> 0) & 0x1f;
        b = (b << 3) | (b >> 2);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Returns a new array on each call, so callers may change it. Three-mask codes carry the 555
     * and 565 layouts used above, one code adds the 0x8000 alpha mask of 1555, and single masks
     * cover one-value formats. Any unlisted code falls back to 32-bit ARGB masks.
     */
    public static int[] getMaskByPixelFormat(int format) {
        switch (format) {
            case 135173:
                return new int[]{0x7c00, 0x03e0, 0x001f};
            case 135174:
                return new int[]{0xf800, 0x07e0, 0x001f};
            case 137224:
                return new int[]{0xff0000, 0x00ff00, 0x0000ff};
            case 139273:
                return new int[]{0xff0000, 0x00ff00, 0x0000ff, 0xff000000};
            case 196865:
                return new int[]{0x01};
            case 197634:
                return new int[]{0x0f};
            case 198659:
                return new int[]{0xff};
            case 397319:
                return new int[]{0x7c00, 0x03e0, 0x001f, 0x8000};
            case 925707:
                return new int[]{0xff0000, 0x00ff00, 0x0000ff, 0xff000000};
            case 1052676:
                return new int[]{0xffff};
            case 2498570:
                return new int[]{0xff0000, 0x00ff00, 0x0000ff, 0xff000000};

            default:
                return new int[]{0xff0000, 0x00ff00, 0x0000ff, 0xff000000};

        }
    }
}
