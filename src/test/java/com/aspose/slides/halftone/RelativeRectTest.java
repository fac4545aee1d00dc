/*
 * Crops a 100 by 50 PNG through RelativeRect.cropImage and checks the result's size, format and
 * corner pixels. It then checks that a crop removing nothing is refused.
 */
package com.aspose.slides.halftone;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.pbdb106a0.brushes.ImageSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** A picture's crop (fractions cut from each side), as the PDF and RTF writers take it. */
class RelativeRectTest {

    @Test
    void cropsTheFractionsOffEachSideAndRefusesACropThatCutsNothing() throws Exception {
        BufferedImage picture = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        // Each pixel's red holds its x and its green holds its y, so a cropped pixel tells where
        // in the source it came from.
        for (int y = 0; y < 50; y++)
            for (int x = 0; x < 100; x++)
                picture.setRGB(x, y, (x << 16) | (y << 8));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);

        // 10 % off the left, 20 % off the right and the top; a negative bottom (an extension) counts as 0.
        ImageSource cropped = new RelativeRect(0.1, 0.2, 0.2, -0.5).cropImage(png.toByteArray());
        // 100 - 10 - 20 = 70 wide and 50 - 10 - 0 = 40 high.
        assertEquals(70, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertEquals(5, cropped.getFormat());
        MemoryStream out = new MemoryStream();
        cropped.save(out, cropped.getFormat());
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        // The top-left pixel comes from source (10, 10) and the bottom-right from (79, 49), so the
        // last source row is kept.
        assertEquals((10 << 16) | (10 << 8), back.getRGB(0, 0) & 0xFFFFFF);
        assertEquals((79 << 16) | (49 << 8), back.getRGB(69, 39) & 0xFFFFFF);

        // All sides are 0 and the bottom is negative, so nothing would be cut.
        assertThrows(InvalidOperationException.class,
                () -> new RelativeRect(0, 0, 0, -0.5).cropImage(png.toByteArray()));
    }
}
