package com.aspose.imaging;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import org.junit.jupiter.api.Test;

/**
 * The rotating and flipping pixel loaders place the pixels they are handed where the turned image
 * has them; rows may come in several pieces.
 */
public class RotateFlipPixelLoadersTest {
    private static final int W = 3, H = 2;

    private static Color src(int x, int y) {
        return Color.fromArgb(255, x, y, 7);
    }

    /** Hands the 3x2 source to the loader in two row pieces. */
    private static Color[] load(BufferedPixelLoader loader) {
        for (int y = 0; y < H; y++) {
            Color[] row = new Color[W];
            for (int x = 0; x < W; x++) {
                row[x] = src(x, y);
            }
            loader.process(new Rectangle(0, y, W, 1), row, new Point(0, y), new Point(W, y + 1));
        }
        Color[] result = loader.getColors();
        loader.dispose();
        return result;
    }

    @Test
    public void pixelsLandWhereTheTurnedImageHasThem() {
        Color[] r90 = load(new Rotate90PixelLoader(H, W));
        Color[] r180 = load(new Rotate180PixelLoader(W, H));
        Color[] r270 = load(new Rotate270PixelLoader(H, W));
        Color[] flip = load(new FlipYPixelLoader(W, H));
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int c = src(x, y).toArgb();
                // clockwise: (x, y) goes to (H-1-y, x) in an H-wide image
                assertEquals(c, r90[x * H + (H - 1 - y)].toArgb());
                assertEquals(c, r180[(H - 1 - y) * W + (W - 1 - x)].toArgb());
                // counter-clockwise: (x, y) goes to (y, W-1-x)
                assertEquals(c, r270[(W - 1 - x) * H + y].toArgb());
                assertEquals(c, flip[(H - 1 - y) * W + x].toArgb());
            }
        }
    }
}
