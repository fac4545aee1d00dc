/*
 * Exercises four blur implementations and ImageShrinkSmoother on a 40x40 white bitmap with an 8x8
 * red square. assertBlurred is the shared check: the size is kept, far pixels stay white, the
 * square's centre stays red, the pixel just past its right edge is a partial mix, and the pixels
 * one step above and one step left of the square match. Some blurs return a new Bitmap and some
 * change the one passed in, so each test reads the result from the matching object.
 */
package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The Gaussian blurs and the shrink smoother that chooses between them. */
public class BlurFiltersTest {
    /** 40x40 opaque white with a red square over 16..23. */
    static Bitmap square() {
        Bitmap b = new Bitmap(40, 40);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++)
            b.setPixel(x, y, x >= 16 && x < 24 && y >= 16 && y < 24 ? Color.getRed() : Color.getWhite());
        return b;
    }

    /** A blur keeps the size, leaves flat areas alone, keeps the square's core red and bleeds red just outside it. */
    static void assertBlurred(Bitmap r, String what) {
        assertEquals(40, r.getWidth(), what);
        assertEquals(40, r.getHeight(), what);
        // Both points lie 10 pixels from the square, where every channel must still be at least
        // 253.
        for (int[] p : new int[][] { { 6, 6 }, { 33, 20 } }) {
            int c = r.getPixel(p[0], p[1]).toArgb();
            assertTrue((c >>> 24) >= 253 && (c >> 16 & 255) >= 253 && (c >> 8 & 255) >= 253 && (c & 255) >= 253, // AWT's convolution truncates
                    what + " flat area " + Integer.toHexString(c) + " at " + p[0] + "," + p[1]);
        }
        int core = r.getPixel(20, 20).toArgb(), edge = r.getPixel(24, 20).toArgb();
        assertTrue((core >> 16 & 255) > 200 && (core >> 8 & 255) < 100, what + " core " + Integer.toHexString(core));
        // (24,20) is the first column right of the square; red stays high because white and red
        // both have full red, while green must sit strictly between white's 255 and the core's
        // near-zero value.
        assertTrue((edge >> 16 & 255) > 200 && (edge >> 8 & 255) > 20 && (edge >> 8 & 255) < 235, what + " edge " + Integer.toHexString(edge));
        int above = r.getPixel(20, 15).toArgb(), left = r.getPixel(15, 20).toArgb(); // the square is symmetric
        // s takes 0, 8, 16 and 24, comparing blue, green, red and alpha of the two pixels in turn.
        for (int s = 0; s < 32; s += 8) assertTrue(Math.abs((above >>> s & 255) - (left >>> s & 255)) <= 2, what + " symmetric");
    }

    @Test
    public void slidesGaussianBlur() {
        Bitmap src = square();
        assertBlurred(SlidesGaussianBlur.processImage(src, 3), "slides");
        // processImage returns a new bitmap, and the source centre still reading pure red shows
        // the input was not written.
        assertEquals(0xFFFF0000, src.getPixel(20, 20).toArgb()); // the source is left as it was
    }

    @Test
    public void fastGaussianBlur() {
        Bitmap b = square();
        // processBlur works in place, so b itself is checked afterwards.
        FastGaussianBlur.processBlur(b, 3.0, 3);
        assertBlurred(b, "fast");
        Bitmap zero = square();
        FastGaussianBlur.processBlur(zero, 0, 1);
        // With radius 0 the pixel just right of the square stays white, so no red bleeds.
        assertEquals(0xFFFFFFFF, zero.getPixel(24, 20).toArgb());
        assertThrows(ArgumentException.class, () -> FastGaussianBlur.processBlur(square(), -1, 1));
        // A negative radius, zero passes and an 8bpp indexed bitmap must each be refused with
        // ArgumentException.
        assertThrows(ArgumentException.class, () -> FastGaussianBlur.processBlur(square(), 2, 0));
        assertThrows(ArgumentException.class, () -> FastGaussianBlur.processBlur(new Bitmap(4, 4, PixelFormat.Format8bppIndexed), 2, 1));
    }

    /** Two, four or five passes still blur both ways, and a bitmap smaller than the box keeps its flat colour. */
    @Test
    public void fastGaussianBlurPassCountsAndSmallBitmap() {
        for (int n : new int[] { 2, 4, 5 }) {
            Bitmap b = square();
            FastGaussianBlur.processBlur(b, 3.0, n);
            assertBlurred(b, "fast " + n);
        }
        Bitmap small = new Bitmap(3, 2);
        for (int y = 0; y < 2; y++) for (int x = 0; x < 3; x++) small.setPixel(x, y, Color.getRed());
        // Radius 3 exceeds both sides of this 3x2 bitmap, yet a flat red image must come back
        // exactly red everywhere.
        FastGaussianBlur.processBlur(small, 3.0, 1);
        for (int y = 0; y < 2; y++) for (int x = 0; x < 3; x++) assertEquals(0xFFFF0000, small.getPixel(x, y).toArgb());
    }

    @Test
    public void svgGaussianBlur() {
        // A 5x5 kernel for sigma 1.5 must sum to 1, mirror across its diagonal and rise toward the
        // centre k[2][2].
        double[][] k = SvgGaussianBlur.calculate(5, 1.5);
        double sum = 0;
        for (double[] row : k) for (double v : row) sum += v;
        assertEquals(1.0, sum, 1e-9);
        assertEquals(k[0][1], k[1][0], 1e-12);
        assertTrue(k[2][2] > k[2][1] && k[2][1] > k[2][0]);
        assertBlurred(SvgGaussianBlur.convolutionFilter(square(), k), "svg");
    }

    @Test
    public void gaussBlurOnChannelArrays() {
        // Channel 0 is a flat 200 over the 11x11 grid; channel 1 is a single 255 at the centre, an
        // impulse whose spread shows the kernel's shape.
        int[][][] argb = new int[11][11][4];
        for (int[][] col : argb) for (int[] p : col) p[0] = 200;
        argb[5][5][1] = 255;
        GaussBlur.blur(argb, 2f, 2f);
        for (int[][] col : argb) for (int[] p : col) assertTrue(Math.abs(p[0] - 200) <= 1, "flat channel " + p[0]);
        int c = argb[5][5][1], n = argb[6][5][1];
        // The impulse must fall off from the centre to two steps away and drop below 255, and the
        // equal values at [4][5] and [5][6] show the same spread along both axes.
        assertTrue(c > n && n > argb[7][5][1] && argb[7][5][1] >= 0 && c < 255, c + " " + n);
        assertEquals(n, argb[4][5][1]);
        assertEquals(n, argb[5][6][1]);
    }

    @Test
    public void shrinkSmootherUsesEveryAlgorithm() {
        Bitmap src = square();
        // A matrix that doubles x and keeps y is no shrink, and smooth must return the very same
        // bitmap object.
        assertSame(src, new ImageShrinkSmoother().smooth(src, new Matrix(2f, 0, 0, 1f, 0, 0), ImageShrinkSmoother.SmootherAlgo.FAST_GAUSSIAN));
        for (ImageShrinkSmoother.SmootherAlgo algo : ImageShrinkSmoother.SmootherAlgo.values()) {
            Bitmap r = new ImageShrinkSmoother().smooth(square(), new Matrix(0.5f, 0, 0, 0.5f, 0, 0), algo);
            // The area-average algorithms resample to half size, so 40 becomes 20, destination
            // (10,10) maps to the red source (20,20) and (3,3) to white; the other algorithms blur
            // at full size.
            if (algo.name().contains("AREA_AVG")) {
                assertEquals(20, r.getWidth(), algo.name());
                assertEquals(0xFFFF0000, r.getPixel(10, 10).toArgb(), algo.name());
                assertEquals(0xFFFFFFFF, r.getPixel(3, 3).toArgb(), algo.name());
            } else {
                assertBlurred(r, algo.name());
            }
        }
    }
}
