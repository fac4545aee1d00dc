/*
 * Fills bitmaps with hatch brushes and inspects the pixels through Bitmap.toJava. One test fills
 * through Graphics, where the brush tile must repeat across the area; the other checks the tile
 * that render returns on its own.
 */
package com.aspose.ms.System.Drawing.Painting;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** 001's hatch brush: its tile repeats when a Graphics fills with it. */
class HatchBrushTest {

    @Test
    void horizontalHatchRepeatsEveryEightRows() {
        Bitmap bmp = new Bitmap(16, 16, 2498570); // 32bpp ARGB
        Graphics g = Graphics.fromImage(bmp);
        g.fillRectangle(new HatchBrush(0, Color.getBlack(), Color.getWhite()), 0, 0, 16, 16);
        g.dispose();
        BufferedImage image = Bitmap.toJava(bmp);
        for (int y = 0; y < 16; y++) {
            // Column 5 shows the foreground only on rows 0 and 8, so the style 0 tile is 8 rows
            // high with its line on the first row.
            assertEquals(y % 8 == 0 ? 0xFF000000 : 0xFFFFFFFF, image.getRGB(5, y), "row " + y);
        }
    }

    @Test
    void checkerTile() {
        // render returns the tile itself; style 12 gives a 2-pixel-wide tile with foreground at
        // (0,0) and (1,1) and background at (1,0).
        Bitmap tile = (Bitmap) new HatchBrush(12, Color.getBlack(), Color.getWhite()).render();
        BufferedImage image = Bitmap.toJava(tile);
        assertEquals(2, image.getWidth());
        assertEquals(0xFF000000, image.getRGB(0, 0));
        assertEquals(0xFF000000, image.getRGB(1, 1));
        assertEquals(0xFFFFFFFF, image.getRGB(1, 0));
    }
}
