package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.MemoryStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * The bitmap render task (agc, ImageSaveTask): the page its progress draws is encoded in the
 * task's format; a monochrome TIFF sets a pixel white when its colour bytes sum past 500.
 */
class ImageSaveTaskTest {

    /** An 8 x 4 page: its left half black, its right half light grey (3 x 200 = 600). */
    private static asg task(ImageFormat format, akc options, MemoryStream out) {
        bmq page = new bmq() {
            void o() {
                Graphics g = do__2().graphics;
                g.fillRectangle(new SolidBrush(Color.fromArgb(200, 200, 200)), 0, 0, 8, 4);
                g.fillRectangle(new SolidBrush(Color.fromArgb(0, 0, 0)), 0, 0, 4, 4);
            }
        };
        return agc.do__3(1, 8, 4, format, options, out, page);
    }

    @Test
    void ccitt4TiffIsOneBitBlackAndWhite() throws Exception {
        akc options = new akc();
        options.try_(4);                                           // CCITT4
        MemoryStream out = new MemoryStream();
        task(ImageFormat.getTiff(), options, out).if__3();

        BufferedImage tiff = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        assertEquals(1, tiff.getColorModel().getPixelSize());
        assertEquals(0x000000, tiff.getRGB(1, 1) & 0xFFFFFF);
        assertEquals(0xFFFFFF, tiff.getRGB(6, 1) & 0xFFFFFF);
    }

    /** A mid grey (3 x 150 = 450) stays under 500 and is black: the alpha byte is not summed. */
    @Test
    void ccittThresholdSumsBlueGreenAndRedOnly() throws Exception {
        akc options = new akc();
        options.try_(4);
        MemoryStream out = new MemoryStream();
        agc.do__3(1, 8, 4, ImageFormat.getTiff(), options, out, new bmq() {
            void o() {
                do__2().graphics.fillRectangle(new SolidBrush(Color.fromArgb(150, 150, 150)), 0, 0, 8, 4);
            }
        }).if__3();
        assertEquals(0x000000, ImageIO.read(new ByteArrayInputStream(out.toArray())).getRGB(6, 1) & 0xFFFFFF);
    }

    @Test
    void jpegQualityOutsideZeroToHundredIsRefused() {
        akc options = new akc();
        options.case_(101);
        assertThrows(ArgumentOutOfRangeException.class, () -> task(ImageFormat.getJpeg(), options, new MemoryStream()).if__3());
    }
}
