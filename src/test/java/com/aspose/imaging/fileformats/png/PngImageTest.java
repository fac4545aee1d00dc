/*
 * Runs the PNG image wrapper end to end against the JDK's PNG codec. The first test builds a
 * translucent ARGB picture, encodes it with ImageIO and loads it through a Bitmap. It then reads a
 * sub-rectangle, sets the resolution, overwrites pixels and saves, and ImageIO decodes the result.
 * The second test chains a rotation and two resizes on one instance, so each step works on the
 * output of the one before.
 */
package com.aspose.imaging.fileformats.png;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.imaging.license.j;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * A PNG written by the JDK, loaded into a PngImage, changed and saved in evaluation mode, and read back by the JDK.
 */
public class PngImageTest {
    private static int argb(int x, int y) {
        // Alpha starts at 0x80 and rises 10 per column, red is 30x and green 40y. Every pixel is
        // distinct and partly transparent, so alpha and position must both survive each round
        // trip.
        return (0x80 + x * 10) << 24 | (x * 30) << 16 | (y * 40) << 8 | 0x20;
    }

    @Test
    public void loadsChangesAndSavesAPngUnlicensed() throws Exception {
        BufferedImage img = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                img.setRGB(x, y, argb(x, y));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        assertTrue(ImageIO.write(img, "png", png));

        PngImage image = new PngImage(new Bitmap(new MemoryStream(png.toByteArray())), new PngOptions());
        assertEquals(6, image.getWidth());
        assertEquals(4, image.getHeight());
        assertEquals(32, image.getBitsPerPixel());
        Color[] pixels = image.loadPixels(new Rectangle(1, 1, 3, 2));
        // A 3x2 rectangle gives 6 colours in row order: index 0 is (1,1) and index 5 is (3,2), the
        // last pixel of the second row.
        assertEquals(6, pixels.length);
        assertEquals(argb(1, 1), pixels[0].toArgb());
        assertEquals(argb(3, 2), pixels[5].toArgb());

        // The two resolutions differ, so a swap between the horizontal and vertical values fails
        // the checks below.
        image.setResolution(150, 75);
        assertEquals(150, image.getHorizontalResolution(), 1e-3);
        assertEquals(75, image.getVerticalResolution(), 1e-3);

        // Evaluation mode: the licence gate hands back the whole bounds, so save rewrites every pixel through the
        // image's pixel saver before the bitmap is written, and the image is marked changed by that rewrite.
        assertEquals(image.getBounds(), j.a(image.getBounds()));
        // Loading and reading pixels do not count as a change; only the save below flips the flag.
        assertFalse(image.hasImageChanged());
        image.save(new StreamContainer(new MemoryStream()));
        assertTrue(image.hasImageChanged());

        // Overwrites the two leftmost pixels of the bottom row with opaque blue and
        // half-transparent green. Rows 0 to 2 are then checked to be untouched after the second
        // save.
        image.savePixels(new Rectangle(0, 3, 2, 1), new Color[] {Color.fromArgb(0xFF0000FF), Color.fromArgb(0x7F00FF00)});
        MemoryStream out = new MemoryStream();
        image.save(new StreamContainer(out));

        BufferedImage back = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        assertEquals(6, back.getWidth());
        assertEquals(4, back.getHeight());
        assertEquals(0xFF0000FF, back.getRGB(0, 3));
        assertEquals(0x7F00FF00, back.getRGB(1, 3));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 6; x++) {
                assertEquals(argb(x, y), back.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }

    @Test
    public void rotatesAndResizes() throws Exception {
        BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 4; x++) {
                img.setRGB(x, y, argb(x, y));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        PngImage image = new PngImage(new Bitmap(new MemoryStream(png.toByteArray())), new PngOptions());

        image.rotateFlip(1); // Rotate90FlipNone: the left column becomes the top row
        assertEquals(2, image.getWidth());
        assertEquals(4, image.getHeight());
        // The turned image is 2 wide. (0,0) holds source (0,1) and (1,0) holds source (0,0), so
        // the turn is clockwise.
        assertEquals(argb(0, 1), image.loadPixels(new Rectangle(0, 0, 1, 1))[0].toArgb());
        assertEquals(argb(0, 0), image.loadPixels(new Rectangle(1, 0, 1, 1))[0].toArgb());

        image.resize(3, 3, 3); // RightBottomToRightBottom: cropped to the bottom rows, padded on the left
        assertEquals(3, image.getWidth());
        assertEquals(3, image.getHeight());
        Color[] pixels = image.loadPixels(image.getBounds());
        // Pixel 0 lies in the column added by the padding, so it is fully transparent.
        assertEquals(0, pixels[0].getA());
        assertEquals(argb(1, 1), pixels[1].toArgb()); // rotated (0,1) is source (1,1)
        // The bottom-right corner stays in place: new (2,2) is rotated (1,3), which is source
        // (3,0).
        assertEquals(argb(3, 0), pixels[8].toArgb());

        image.resize(6, 9, 7); // NearestNeighbourResample scales the picture
        assertEquals(6, image.getWidth());
        assertEquals(9, image.getHeight());
        // A resize mode value outside the known set is refused with ArgumentOutOfRangeException.
        assertThrows(com.aspose.ms.System.ArgumentOutOfRangeException.class, () -> image.resize(2, 2, 42));
    }
}
