/*
 * Builds scene pages of text, a filled box and a picture, writes them as PDF and reads the file
 * back with PDFBox. The checks cover page count, size, text, title, images, rendered colours and
 * font embedding. Each test feeds pages to do__18 in order and calls do__19 after the last, and
 * only then reads the stream's bytes. Rendering uses PDFBox's default scale of one pixel per
 * point, so the pixel checks use the scene's own coordinates.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.Font;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** Pages of the scene (text, a filled path, a picture) written as a PDF file. */
public class PdfDocumentWriterTest {

    /** A slide's page: a line of text, a red box and a black picture (a GIF). Also XpsDocumentWriterTest's. */
    public static ShapeNode page(String text) throws Exception {
        ShapeNode page = new ShapeNode(720, 540);
        Font font = new Font(new com.aspose.ms.System.Drawing.Font("DejaVu Sans", 24, 0, 3));
        page.add(new StyledTextRun(font, Color.fromArgb(255, 0, 0, 0), Color.EMPTY, new PathPoint(72, 100), text,
                new SizeF(300, 30), 0));
        // The box spans x 72 to 272 and y 200 to 300, with its centre at (172, 250), where the red
        // 0xC81E1E is checked.
        GeometryList box = GeometryList.fromRect(new Rect(72, 200, 200, 100));
        box.setFill(new SolidBrush(Color.fromArgb(255, 200, 30, 30)));
        page.add(box);
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all zero, so the GIF is black.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "gif", gif);
        // Placed at (400, 200) with a size of 80 by 60, the picture covers x 400 to 480 and y 200
        // to 260.
        page.add(new ImageElement(new java.awt.geom.Point2D.Float(400, 200), new SizeF(80, 60), gif.toByteArray(), null, null));
        return page;
    }

    private static byte[] write(PdfSaveOptions options, String... texts) throws Exception {
        MemoryStream out = new MemoryStream();
        an pdf = new an(out, options);
        for (String text : texts)
            pdf.do__18(page(text));
        // The title is set after the pages and before do__19, and the tests read it back from the
        // document information.
        pdf.if__7().getDocumentProperties().setTitle("Deck");
        pdf.do__19();
        return out.toArray();
    }

    @Test
    void onePageASlideWithTextPathAndPicture() throws Exception {
        byte[] file = write(new PdfSaveOptions(), "First slide", "Second slide");
        try (PDDocument doc = PDDocument.load(file)) {
            assertEquals(2, doc.getNumberOfPages());
            // A 720 by 540 scene page gives a 720-point media box.
            assertEquals(720, doc.getPage(0).getMediaBox().getWidth(), 0.01);
            PDFTextStripper stripper = new PDFTextStripper();
            // Limited to page 2, the stripper returns only the second slide's text.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            assertEquals("Second slide", stripper.getText(doc).trim());
            assertEquals("Deck", doc.getDocumentInformation().getTitle());
            int images = 0;
            // Only image XObjects are counted, and the picture must be the page's single one.
            for (org.apache.pdfbox.cos.COSName name : doc.getPage(0).getResources().getXObjectNames())
                if (doc.getPage(0).getResources().getXObject(name) instanceof PDImageXObject)
                    images++;
            assertEquals(1, images);
            // Drawn where the scene puts them (y downwards from the top): the red box and the
            // black picture; the page around them stays white.
            BufferedImage page = new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(0);
            assertEquals(0xC81E1E, page.getRGB(172, 250) & 0xFFFFFF);
            assertEquals(0x000000, page.getRGB(440, 240) & 0xFFFFFF);
            // (600, 450) lies outside the box, the picture and the text.
            assertEquals(0xFFFFFF, page.getRGB(600, 450) & 0xFFFFFF);
        }
    }

    @Test
    void aMetafilePictureIsDrawnAsAnImage() throws Exception {
        // a placeable WMF of a red rectangle over its whole frame
        byte[] wmf = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/pictures/red-square.wmf"));
        ShapeNode page = new ShapeNode(720, 540);
        // (440, 230) is the centre of this 80 by 60 frame at (400, 200), so red there shows the
        // metafile was drawn into its frame.
        page.add(new ImageElement(new java.awt.geom.Point2D.Float(400, 200), new SizeF(80, 60), wmf, null, null));
        MemoryStream out = new MemoryStream();
        an pdf = new an(out, new PdfSaveOptions());
        pdf.do__18(page);
        pdf.do__19();
        try (PDDocument doc = PDDocument.load(out.toArray())) {
            assertEquals(0xFF0000, new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(0).getRGB(440, 230) & 0xFFFFFF);
        }
    }

    @Test
    void textWithAnOutlineAndNoFillIsStrokedInTheOutlineColour() throws Exception {
        ShapeNode page = new ShapeNode(720, 540);
        Font font = new Font(new com.aspose.ms.System.Drawing.Font("DejaVu Sans", 48, 0, 3));
        // The fill is Color.EMPTY and only the outline is blue, so any pure 0x0000FF pixel must
        // come from the stroked glyph edges.
        page.add(new StyledTextRun(font, Color.EMPTY, Color.fromArgb(255, 0, 0, 255), new PathPoint(72, 100), "HHHH",
                new SizeF(300, 60), 0));
        MemoryStream out = new MemoryStream();
        an pdf = new an(out, new PdfSaveOptions());
        pdf.do__18(page);
        pdf.do__19();
        try (PDDocument doc = PDDocument.load(out.toArray())) {
            BufferedImage image = new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(0);
            int blue = 0;
            for (int x = 0; x < image.getWidth(); x++)
                for (int y = 0; y < image.getHeight(); y++)
                    if ((image.getRGB(x, y) & 0xFFFFFF) == 0x0000FF)
                        blue++;
            assertTrue(blue > 0);
        }
    }

    @Test
    void theFontIsEmbeddedAsASubsetUnlessWholeFontsAreAskedFor() throws Exception {
        PdfSaveOptions whole = new PdfSaveOptions();
        whole.setDefaultFontFlags(4);
        // Both files show "Subset", and the whole font's file must be more than twice the size of
        // the subset's.
        assertTrue(fontFileLength(write(whole, "Subset")) > 2 * fontFileLength(write(new PdfSaveOptions(), "Subset")));
    }

    private static int fontFileLength(byte[] file) throws Exception {
        try (PDDocument doc = PDDocument.load(file)) {
            for (org.apache.pdfbox.cos.COSName name : doc.getPage(0).getResources().getFontNames()) {
                org.apache.pdfbox.pdmodel.font.PDFont font = doc.getPage(0).getResources().getFont(name);
                // A Type0 font keeps its descriptor on its descendant font, while a simple font
                // keeps it on itself. Either way FontFile2 holds the TrueType program.
                org.apache.pdfbox.pdmodel.font.PDFontDescriptor descriptor = font instanceof org.apache.pdfbox.pdmodel.font.PDType0Font
                        ? ((org.apache.pdfbox.pdmodel.font.PDType0Font) font).getDescendantFont().getFontDescriptor()
                        : font.getFontDescriptor();
                // Returns on the first font of the first page.
                return descriptor.getFontFile2().toByteArray().length;
            }
        }
        // Reached only when the first page names no font.
        return 0;
    }
}
