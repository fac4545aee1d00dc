/*
 * Checks that the partial JPEG processor hands each requested rectangle to its callback once, with
 * pixels that match the JDK's own decoding of the same bytes. A 32x16 gradient is encoded with
 * ImageIO, decoded back as the reference, and also loaded into a Bitmap that the processor reads.
 * Two rectangles, the full top half and a narrower band of the bottom half, must each arrive
 * exactly once.
 */
package com.aspose.imaging.fileformats.jpeg;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * A JPEG written by the JDK, loaded into a bitmap and handed on rectangle by rectangle.
 */
public class JpegPartialProcessingTest {
    @Test
    public void rectanglesReachTheLoaderWithTheirColors() throws Exception {
        BufferedImage img = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 32; x++) {
                // Red grows by 8 per column (0 to 248) and green by 16 per row (0 to 240), with
                // blue fixed, so each pixel has its own colour and a misplaced pixel fails.
                img.setRGB(x, y, (x * 8) << 16 | (y * 16) << 8 | 0x40);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(ImageIO.write(img, "jpeg", out));
        // The reference is the JDK's decoding of the lossy file, not img itself, because JPEG
        // changes the colours.
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));

        Bitmap bitmap = new Bitmap(new MemoryStream(out.toByteArray()));
        int[] calls = {0};
        JpegPartialProcessor processor = new JpegPartialProcessor(bitmap, (Rectangle rect, Color[] pixels, Point start, Point end) -> {
            calls[0]++;
            assertEquals(rect.getWidth() * rect.getHeight(), pixels.length);
            assertEquals(rect.getLeft(), start.getX());
            assertEquals(rect.getBottom(), end.getY());
            for (int y = 0; y < rect.getHeight(); y++) {
                for (int x = 0; x < rect.getWidth(); x++) {
                    int expected = decoded.getRGB(rect.getLeft() + x, rect.getTop() + y);
                    int actual = pixels[y * rect.getWidth() + x].toArgb();
                    for (int shift = 0; shift < 24; shift += 8) {
                        // Blue, green and red are compared byte by byte within 2, which allows for
                        // rounding differences between the two decoders.
                        assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 2.0);
                    }
                    assertEquals(0xff, actual >>> 24);
                }
            }
        });
        processor.process(new Rectangle(0, 0, 32, 8));
        // This rectangle starts at x=5, so the check above finds pixels[y * 20 + x] at reference
        // point (5 + x, 8 + y); pixels are indexed from the rectangle's own corner.
        processor.process(new Rectangle(5, 8, 20, 8));
        assertEquals(2, calls[0]);
    }
}
