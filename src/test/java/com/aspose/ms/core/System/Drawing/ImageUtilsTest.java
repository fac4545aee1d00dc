/*
 * Checks ImageUtils.convertPixelFormat on an 8x6 bitmap whose left half is a half-transparent dark
 * colour, whose right half is opaque red and whose bottom-right pixel is blue. It converts to
 * 24-bit RGB, to 8-bit indexed, and to 24-bit from a sub-rectangle, checking the pixel format, the
 * raw format and sampled pixels. It then confirms the source can still be written.
 */
package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.*;

public class ImageUtilsTest {
    @Test
    public void convertPixelFormat() {
        BufferedImage bi = new BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB);
        // Columns 0 to 3 get 0x80141B28, whose alpha is 0x80; columns 4 to 7 get opaque red.
        for (int y = 0; y < 6; y++) for (int x = 0; x < 8; x++) bi.setRGB(x, y, x < 4 ? 0x80141B28 : 0xFFFF0000);
        bi.setRGB(7, 5, 0xFF0000FF);
        Bitmap src = Bitmap.fromJava(bi, ImageFormat.getPng());

        Bitmap rgb = ImageUtils.convertPixelFormat(src, PixelFormat.Format24bppRgb);
        assertEquals(PixelFormat.Format24bppRgb, rgb.getPixelFormat());
        assertEquals(ImageFormat.getPng(), rgb.getRawFormat());
        // 24bpp drops alpha without blending: 0x80141B28 becomes 0xFF141B28.
        assertEquals(0xFF141B28, rgb.getPixel(1, 1).toArgb()); // alpha dropped, colour kept
        assertEquals(0xFFFF0000, rgb.getPixel(5, 1).toArgb());

        Bitmap indexed = ImageUtils.convertPixelFormat(src, PixelFormat.Format8bppIndexed);
        assertEquals(PixelFormat.Format8bppIndexed, indexed.getPixelFormat());
        assertEquals(0xFFFF0000, indexed.getPixel(5, 1).toArgb());
        // Indexed output keeps both red and the single blue pixel exactly, so its palette must
        // hold both colours.
        assertEquals(0xFF0000FF, indexed.getPixel(7, 5).toArgb());

        // Rectangle (4, 2, 4, 4) covers source columns 4 to 7 and rows 2 to 5: its (0,0) is source
        // (4,2), which is red, and its (3,3) is source (7,5), which is blue.
        Bitmap part = ImageUtils.convertPixelFormat(src, PixelFormat.Format24bppRgb, new Rectangle(4, 2, 4, 4));
        assertEquals(4, part.getWidth());
        assertEquals(0xFFFF0000, part.getPixel(0, 0).toArgb());
        assertEquals(0xFF0000FF, part.getPixel(3, 3).toArgb());

        src.setPixel(0, 0, Color.getWhite()); // the source is unlocked again
        assertEquals(0xFFFFFFFF, src.getPixel(0, 0).toArgb());
    }
}
