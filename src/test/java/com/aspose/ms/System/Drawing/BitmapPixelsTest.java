/*
 * Checks pixel access on Bitmap: single-pixel reads and writes, palettes on indexed formats,
 * locked bits copied through Marshal, and transparency keyed on a colour. It also covers the eight
 * rotate/flip types, thumbnails and exchange with java.awt BufferedImage. The grid helper gives
 * each pixel a colour built from its coordinates, so a test can tell where any pixel ended up. px
 * reads a pixel back as a packed ARGB int.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.System.Runtime.InteropServices.ExternalException;
import com.aspose.ms.System.Runtime.InteropServices.Marshal;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.*;

/** Reading and writing pixels, locked bits, transparency, rotation, thumbnails and java.awt exchange. */
public class BitmapPixelsTest {
    /** w x h bitmap whose pixel (x, y) is opaque 0xFF_x_y_00 with 16-step channels. */
    static Bitmap grid(int w, int h) {
        // Red is x * 16 and green is y * 16, which fit in a byte only while x and y stay below 16.
        Bitmap b = new Bitmap(w, h);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, Color.fromArgb(255, x * 16, y * 16, 0));
        return b;
    }
    /**
     * Callers must pass a Bitmap, since the image is cast before reading.
     */
    static int px(Image im, int x, int y) { return ((Bitmap) im).getPixel(x, y).toArgb(); }

    @Test
    public void getAndSetPixel() {
        Bitmap b = new Bitmap(10, 10);
        assertEquals(PixelFormat.Format32bppArgb, b.getPixelFormat());
        b.setPixel(3, 4, Color.fromArgb(128, 10, 20, 30));
        // 128, 10, 20, 30 are 80, 0A, 14, 1E in hex, packed as alpha, red, green, blue.
        assertEquals(0x800A141E, px(b, 3, 4));
        // An untouched pixel of a new bitmap reads as 0, transparent black.
        assertEquals(0, px(b, 0, 0));
        // Coordinates run from 0 to size - 1, so x = 10 on a width of 10 is out of range.
        assertThrows(ArgumentOutOfRangeException.class, () -> b.getPixel(10, 0));
        assertThrows(ArgumentOutOfRangeException.class, () -> b.setPixel(0, -1, Color.getRed()));
        Bitmap rgb = new Bitmap(2, 2, PixelFormat.Format24bppRgb);
        rgb.setPixel(1, 1, Color.fromArgb(0x40, 1, 2, 3)); // no alpha channel: stored opaque
        assertEquals(0xFF010203, px(rgb, 1, 1));
        Bitmap indexed = new Bitmap(2, 2, PixelFormat.Format8bppIndexed);
        // An indexed format stores palette indexes, not colours, so setPixel is refused.
        assertThrows(InvalidOperationException.class, () -> indexed.setPixel(0, 0, Color.getRed()));
    }

    @Test
    public void setPaletteRecoloursByIndex() {
        Bitmap b = new Bitmap(2, 2, PixelFormat.Format8bppIndexed);
        com.aspose.ms.System.Drawing.Imaging.ColorPalette pal = b.getPalette();
        pal.setEntry(0, Color.getRed());
        b.setPalette(pal);
        // Changing entry 0 recolours every pixel that holds index 0 without touching the pixel
        // data.
        assertEquals(0xFFFF0000, px(b, 1, 1)); // the pixels keep index 0
    }

    @Test
    public void setPaletteLongerThanTheColourMap() {
        Bitmap b = new Bitmap(2, 2, PixelFormat.Format1bppIndexed);
        // A 1-bit image uses only indexes 0 and 1; the extra entries must be accepted without
        // changing the format.
        Color[] entries = new Color[256]; // 256 entries on a 1-bit image
        java.util.Arrays.fill(entries, Color.getWhite());
        entries[0] = Color.getRed();
        b.setPalette(com.aspose.ms.System.Drawing.Imaging.ColorPalette.createPalette(0, entries));
        assertEquals(PixelFormat.Format1bppIndexed, b.getPixelFormat());
        assertEquals(0xFFFF0000, px(b, 1, 1));
    }

    @Test
    public void lockBitsReadsAndWritesBack() {
        Bitmap b = grid(4, 3);
        BitmapData d = b.lockBits(new Rectangle(1, 1, 3, 2), 3, PixelFormat.Format32bppArgb); // ReadWrite
        // Three 4-byte pixels make a 12-byte row.
        assertEquals(12, d.getStride());
        byte[] bytes = new byte[d.getStride() * d.getHeight()];
        Marshal.copy(d.getScan0(), bytes, 0, bytes.length);
        // Grid pixel (1,1) has red 16, green 16, blue 0 and alpha 255, stored blue first as 0, 16,
        // 16, -1.
        assertArrayEquals(new byte[] { 0, 16, 16, -1 }, java.util.Arrays.copyOf(bytes, 4)); // B G R A of (1,1)
        // While the lock is held, pixel reads and a second lock on the same bitmap are refused.
        assertThrows(InvalidOperationException.class, () -> b.getPixel(0, 0));
        assertThrows(InvalidOperationException.class, () -> b.lockBits(new Rectangle(0, 0, 1, 1), 1, PixelFormat.Format32bppArgb));
        // Byte 12 starts the second locked row, and since the lock begins at (1,1) its first pixel
        // is (1,2).
        bytes[12] = (byte) 0xFF; bytes[13] = 0; bytes[14] = 0; // pixel (1,2) becomes blue
        Marshal.copy(bytes, 0, d.getScan0(), bytes.length);
        b.unlockBits(d);
        // Pixel (1,2) shows the written blue, while (1,1) keeps its grid colour 16, 16, 0.
        assertEquals(0xFF0000FF, px(b, 1, 2));
        assertEquals(0xFF101000, px(b, 1, 1));

        BitmapData ro = b.lockBits(new Rectangle(0, 0, 4, 3), 1, PixelFormat.Format24bppRgb); // ReadOnly, 3 bytes a pixel
        // Four 24-bit pixels also make a 12-byte row.
        assertEquals(12, ro.getStride());
        byte[] rgb = new byte[ro.getStride() * 3];
        Marshal.copy(ro.getScan0(), rgb, 0, rgb.length);
        // Row 2 starts at 2 * 12, pixel 3 is 3 * 3 bytes further, and +1 skips blue to reach
        // green, which is 2 * 16 for y = 2.
        assertEquals(2 * 16, rgb[ro.getStride() * 2 + 3 * 3 + 1]); // G of (3,2)
        rgb[0] = 99;
        Marshal.copy(rgb, 0, ro.getScan0(), rgb.length);
        b.unlockBits(ro);
        assertEquals(0xFF000000, px(b, 0, 0)); // a read-only lock writes nothing back
        // The lock was already released, so a second unlock fails.
        assertThrows(ExternalException.class, () -> b.unlockBits(ro));
    }

    @Test
    public void makeTransparent() {
        Bitmap b = grid(4, 4);
        // (16, 32, 0) is the grid colour of (1,2) alone, so only that pixel loses its alpha.
        b.makeTransparent(Color.fromArgb(255, 16, 32, 0));
        assertEquals(0, px(b, 1, 2) >>> 24);
        assertEquals(0xFF203000, px(b, 2, 3));
        Bitmap corner = grid(4, 4);
        corner.makeTransparent(); // takes the bottom-left pixel
        // Bottom-left (0,3) has a colour of its own, so it turns transparent while (0,0) stays
        // opaque black.
        assertEquals(0, px(corner, 0, 3) >>> 24);
        assertEquals(0xFF000000, px(corner, 0, 0));
        // The round trip through java.awt with the icon format gives a bitmap on which colour
        // keying is refused.
        Bitmap icon = Bitmap.fromJava(Bitmap.toJava(grid(2, 2)), ImageFormat.getIcon());
        assertThrows(InvalidOperationException.class, () -> icon.makeTransparent(Color.getRed()));
    }

    /**
     * Gives where a source pixel lands after one rotate/flip type, so every pixel's new position
     * can be checked.
     */
    interface Where { int[] at(int x, int y); }

    @Test
    public void rotateFlipMapsEveryPixel() {
        int w = 3, h = 2;
        Where[] where = { // indexed by RotateFlipType: where pixel (x, y) lands
                (x, y) -> new int[] { x, y }, (x, y) -> new int[] { h - 1 - y, x },
                (x, y) -> new int[] { w - 1 - x, h - 1 - y }, (x, y) -> new int[] { y, w - 1 - x },
                (x, y) -> new int[] { w - 1 - x, y }, (x, y) -> new int[] { y, x },
                (x, y) -> new int[] { x, h - 1 - y }, (x, y) -> new int[] { h - 1 - y, w - 1 - x } };
        for (int type = 0; type < 8; type++) {
            Bitmap b = grid(w, h);
            b.rotateFlip(type);
            // Odd types turn a quarter and swap the sides, so the width becomes h. For example,
            // type 1 sends (2,0) to (h - 1 - 0, 2) = (1,2).
            assertEquals(type % 2 == 0 ? w : h, b.getWidth(), "type " + type);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                int[] t = where[type].at(x, y);
                // The expected value rebuilds the source pixel's grid colour, so the colour found
                // at the target shows which pixel moved there.
                assertEquals(0xFF000000 | x * 16 << 16 | y * 16 << 8, px(b, t[0], t[1]), "type " + type + " at " + x + "," + y);
            }
        }
        // Types run from 0 to 7, so 8 is refused.
        assertThrows(ArgumentException.class, () -> grid(2, 2).rotateFlip(8));
    }

    @Test
    public void thumbnail() {
        Bitmap b = new Bitmap(40, 30);
        Graphics g = Graphics.fromImage(b);
        g.clear(Color.getBlue());
        g.fillRectangle(new SolidBrush(Color.getRed()), 20, 0, 20, 30);
        // The image shrinks by 5 each way, so thumbnail column 1 samples near x = 5 in the blue
        // half and column 6 near x = 30 in the red half.
        Image t = b.getThumbnailImage(8, 6, null, IntPtr.Zero);
        assertEquals(8, t.getWidth());
        assertEquals(6, t.getHeight());
        assertEquals(0xFF0000FF, px(t, 1, 3));
        assertEquals(0xFFFF0000, px(t, 6, 3));
        // A negative width is refused with OutOfMemoryException.
        assertThrows(OutOfMemoryException.class, () -> b.getThumbnailImage(-1, 6, null, IntPtr.Zero));
    }

    @Test
    public void fromJavaAndToJava() {
        BufferedImage bi = new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB);
        bi.setRGB(2, 3, 0x80112233);
        // The partial alpha 0x80 of the ARGB image survives the conversion in.
        Bitmap b = Bitmap.fromJava(bi);
        assertEquals(7, b.getWidth());
        assertEquals(PixelFormat.Format32bppArgb, b.getPixelFormat());
        assertEquals(0x80112233, px(b, 2, 3));
        b.setPixel(0, 0, Color.getRed());
        // A change made on the Bitmap shows in the converted image, and untouched pixels keep
        // their alpha.
        assertEquals(0xFFFF0000, Bitmap.toJava(b).getRGB(0, 0));
        assertEquals(0x80112233, Bitmap.toJava(b).getRGB(2, 3));
    }
}
