/*
 * Checks DirectResampler and LanczosResampler. Each is given source and destination sizes and an
 * IPartialPixelLoader that receives finished destination rectangles. Source pixels reach process
 * as rectangles of the source: all at once, as row bands or as tiles, and every way must give the
 * same destination. Target records what arrives, and gradient builds distinguishable sources.
 */
package com.aspose.imaging.internal.resampling;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import org.junit.jupiter.api.Test;

/**
 * Lanczos and nearest-neighbour resampling of bitmaps made here; the destination is gathered from
 * the rectangles the resamplers hand to the loader.
 */
public class ResamplingTest {
    /** Collects the destination pixels. */
    private static final class Target implements IPartialPixelLoader {
        final int width;
        final int[] argb;

        Target(int width, int height) {
            this.width = width;
            this.argb = new int[width * height];
            // The fill value marks destination pixels that no rectangle reached, so any gap fails
            // the comparisons.
            java.util.Arrays.fill(argb, 0x12345678);
        }

        @Override
        public void process(Rectangle rect, Color[] pixels, Point topLeft, Point bottomRight) {
            for (int y = 0; y < rect.getHeight(); y++) {
                for (int x = 0; x < rect.getWidth(); x++) {
                    // The rectangle is in destination coordinates and pixels is row-major within
                    // it, so each value lands at its row and column in the full image.
                    argb[(rect.getTop() + y) * width + rect.getLeft() + x] = pixels[y * rect.getWidth() + x].toArgb();
                }
            }
        }
    }

    private static Color[] gradient(int w, int h) {
        Color[] c = new Color[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Red rises with x from 0 to 255, green rises with y, and blue stays 100. The
                // width and height must be above 1, or the division by zero fails. With w = 6,
                // column 3 gets red 3 × 255 / 5 = 153.
                c[y * w + x] = Color.fromArgb(255, x * 255 / (w - 1), y * 255 / (h - 1), 100);
            }
        }
        return c;
    }

    @Test
    public void directResamplingPicksTheSourcePixelUnderEachCentre() {
        Color[] src = gradient(6, 4);
        Target t = new Target(3, 2);
        new DirectResampler(6, 4, 3, 2, t).process(new Rectangle(0, 0, 6, 4), src, new Point(0, 0), new Point(6, 4));
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                // When halving 6 by 4, destination x maps to source position (x + 0.5) × 2 = 2x +
                // 1, which falls in source pixel 2x + 1. So destination (1, 0) takes source (3,
                // 1).
                assertEquals(src[(2 * y + 1) * 6 + 2 * x + 1].toArgb(), t.argb[y * 3 + x]);
            }
        }

        // enlarging row by row: each source row gives two destination rows
        Target up = new Target(12, 8);
        DirectResampler r = new DirectResampler(6, 4, 12, 8, up);
        for (int y = 0; y < 4; y++) {
            Color[] row = new Color[6];
            System.arraycopy(src, y * 6, row, 0, 6);
            r.process(new Rectangle(0, y, 6, 1), row, new Point(0, y), new Point(6, y + 1));
        }
        // When doubling, destination (11, 7) maps to (5.75, 3.75), which is source pixel (5, 3).
        // Destination (5, 3) maps to (2.75, 1.75), which is source row 1, column 2.
        assertEquals(src[3 * 6 + 5].toArgb(), up.argb[7 * 12 + 11]);
        assertEquals(src[6 + 2].toArgb(), up.argb[3 * 12 + 5]);
    }

    @Test
    public void lanczosKeepsFlatAreasAndMatchesRowByRow() {
        Color[] flat = new Color[16 * 16];
        java.util.Arrays.fill(flat, Color.fromArgb(200, 10, 20, 30));
        Target f = new Target(5, 7);
        new LanczosResampler(16, 16, 5, 7, f).process(new Rectangle(0, 0, 16, 16), flat, new Point(0, 0), new Point(16, 16));
        for (int v : f.argb) {
            assertEquals(Color.fromArgb(200, 10, 20, 30).toArgb(), v);
        }

        int w = 16, h = 12;
        Color[] src = gradient(w, h);
        Target whole = new Target(8, 6);
        new LanczosResampler(w, h, 8, 6, whole).process(new Rectangle(0, 0, w, h), src, new Point(0, 0), new Point(w, h));

        Target rows = new Target(8, 6);
        LanczosResampler r = new LanczosResampler(w, h, 8, 6, rows);
        // The image arrives as four bands of three rows, each with its own source rectangle. After
        // the last band, dispose is called, and the result must equal the whole-image run exactly.
        for (int y = 0; y < h; y += 3) {
            Color[] part = new Color[w * 3];
            System.arraycopy(src, y * w, part, 0, part.length);
            r.process(new Rectangle(0, y, w, 3), part, new Point(0, y), new Point(w, y + 3));
        }
        r.dispose();
        assertArrayEquals(whole.argb, rows.argb);

        // halving a horizontal ramp: red grows from left to right, and stays near the source value
        for (int x = 1; x < 8; x++) {
            assertTrue(((whole.argb[2 * 8 + x] >> 16) & 0xff) > ((whole.argb[2 * 8 + x - 1] >> 16) & 0xff));
        }
        int centre = (whole.argb[2 * 8 + 4] >> 16) & 0xff;
        // Red at source column x is 17x. Destination column 4 covers source columns 8 and 9, and
        // the test compares it with column 9's red of 153, allowing a difference of 12.
        assertTrue(Math.abs(centre - 9 * 255 / 15) <= 12, "red " + centre);
    }

    @Test
    public void tilesGiveTheWholeImageResult() {
        // two bands of two 20 x 6 tiles
        int w = 40, h = 12;
        Color[] src = gradient(w, h);
        Color[][] tiles = new Color[4][20 * 6];
        for (int y = 0; y < h; y++) {
            // Row y goes to band y / 6, at row y % 6 within the tile. The left 20 columns fill
            // tile 0 or 2, and the right 20 fill tile 1 or 3.
            System.arraycopy(src, y * w, tiles[y / 6 * 2], y % 6 * 20, 20);
            System.arraycopy(src, y * w + 20, tiles[y / 6 * 2 + 1], y % 6 * 20, 20);
        }
        for (boolean lanczos : new boolean[] {false, true}) {
            Target whole = new Target(20, 6);
            Target tiled = new Target(20, 6);
            ResamplerBase one = lanczos ? new LanczosResampler(w, h, 20, 6, whole) : new DirectResampler(w, h, 20, 6, whole);
            ResamplerBase two = lanczos ? new LanczosResampler(w, h, 20, 6, tiled) : new DirectResampler(w, h, 20, 6, tiled);
            one.process(new Rectangle(0, 0, w, h), src, new Point(0, 0), new Point(w, h));
            for (int t = 0; t < 4; t++) {
                // Tile t sits at column t % 2 and band t / 2, so the tiles arrive left to right,
                // then top to bottom.
                Rectangle r = new Rectangle(t % 2 * 20, t / 2 * 6, 20, 6);
                two.process(r, tiles[t], r.getLocation(), new Point(r.getRight(), r.getBottom()));
            }
            assertArrayEquals(whole.argb, tiled.argb, "lanczos " + lanczos);
        }
    }
}
