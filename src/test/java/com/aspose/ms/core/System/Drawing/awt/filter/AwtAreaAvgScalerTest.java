/*
 * Checks that AwtAreaAvgScaler.scale averages each block of source pixels into one destination
 * pixel, for five source image types and for a shrink to a single row. Each test fills a source
 * with setRGB, scales it into a TYPE_4BYTE_ABGR destination and reads the colours back with
 * getRGB.
 */
package com.aspose.ms.core.System.Drawing.awt.filter;

import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.*;

public class AwtAreaAvgScalerTest {
    @Test
    public void halvesEverySourceType() {
        // One reader per source type; the last one (INT_BGR) goes the general way.
        int[] types = { BufferedImage.TYPE_INT_ARGB, BufferedImage.TYPE_4BYTE_ABGR, BufferedImage.TYPE_INT_RGB,
                BufferedImage.TYPE_3BYTE_BGR, BufferedImage.TYPE_INT_BGR };
        for (int type : types) {
            BufferedImage src = new BufferedImage(8, 4, type);
            for (int y = 0; y < 4; y++) for (int x = 0; x < 8; x++)
                src.setRGB(x, y, x < 4 ? ((x + y) % 2 == 0 ? 0xFFFFFFFF : 0xFF000000) : 0xFFFF0000);
            BufferedImage dst = new BufferedImage(4, 2, BufferedImage.TYPE_4BYTE_ABGR);
            new AwtAreaAvgScaler().scale(src, dst);
            for (int y = 0; y < 2; y++) for (int x = 0; x < 4; x++) {
                int c = dst.getRGB(x, y), g = c & 255; // left: the checkerboard averages to grey; right: red
                // On the left, alpha and red must pack as 0xFF00|g in the top 16 bits and green
                // must equal g, giving an opaque grey near (255+0)/2 = 127.5, within 2 of 0x80;
                // the right columns must be exactly red.
                assertTrue(x < 2 ? Math.abs(g - 0x80) <= 2 && (c >> 8 & 255) == g && (c >>> 16) == (0xFF00 | g) : c == 0xFFFF0000,
                        String.format("type %d at %d,%d: %08X", type, x, y, c));
            }
        }
    }

    @Test
    public void scalesDownToOneRow() {
        BufferedImage src = new BufferedImage(8, 4, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 4; y++) for (int x = 0; x < 8; x++) src.setRGB(x, y, 0xFFFF0000);
        // Height 4 becomes 1 while width halves, so each destination pixel averages a 2x4 block of
        // the uniform red source.
        BufferedImage dst = new BufferedImage(4, 1, BufferedImage.TYPE_4BYTE_ABGR);
        new AwtAreaAvgScaler().scale(src, dst);
        assertEquals(0xFFFF0000, dst.getRGB(2, 0)); // the only destination row is written
    }
}
