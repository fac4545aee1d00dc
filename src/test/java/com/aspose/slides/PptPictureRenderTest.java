package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.sl.usermodel.PictureData.PictureType;
import org.junit.jupiter.api.Test;

/**
 * A .ppt's WMF picture (a compressed metafile blip) and DIB picture (a blip without its file
 * header) are drawn in the slide's thumbnail and saved as PDF; a PICT picture shows the placeholder.
 */
class PptPictureRenderTest {

    /** A 1 x 1 24-bit green BMP (HSLF stores it as a DIB blip, without its 14-byte file header). */
    private static byte[] bmp() {
        return ByteBuffer.allocate(58).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x4D42).putInt(58).putInt(0).putInt(54)
                .putInt(40).putInt(1).putInt(1).putShort((short) 1).putShort((short) 24).putInt(0).putInt(4).putInt(0).putInt(0).putInt(0)
                .putInt(0).put(new byte[] { 0, (byte) 0xFF, 0, 0 }).array();
    }

    private static Presentation ppt(byte[] picture, PictureType type) throws Exception {
        HSLFSlideShow show = new HSLFSlideShow();
        show.createSlide().createPicture(show.addPicture(picture, type)).setAnchor(new java.awt.Rectangle(150, 150, 300, 300));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        show.write(out);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void wmfAndDibPicturesAreDrawnAndSavedAsPdf() throws Exception {
        // a placeable WMF filling its 100 x 100 window with a red rectangle
        Presentation wmf = ppt(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/pictures/red-square.wmf")), PictureType.WMF);
        BufferedImage image = wmf.getSlideByPosition(1).getThumbnail(1f, 1f);
        assertEquals(0xFF0000, image.getRGB(400, 400) & 0xFFFFFF);                // the picture's middle (300 pt)
        assertEquals(0xFFFFFF, image.getRGB(100, 100) & 0xFFFFFF);
        wmf.save(new ByteArrayOutputStream(), SaveFormat.Pdf);

        Presentation dib = ppt(bmp(), PictureType.DIB);
        assertEquals(0x00FF00, dib.getSlideByPosition(1).getThumbnail(1f, 1f).getRGB(400, 400) & 0xFFFFFF);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        dib.save(pdf, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(pdf.toByteArray())) {
            assertEquals(1, doc.getPage(0).getResources().getXObjectNames().spliterator().getExactSizeIfKnown());
        }

        // a PICT picture shows the bundled NotSupported.emf placeholder (an amber square)
        Presentation pict = ppt(new byte[600], PictureType.PICT);
        assertEquals(0xE09C30, pict.getSlideByPosition(1).getThumbnail(1f, 1f).getRGB(400, 400) & 0xFFFFFF);
    }
}
