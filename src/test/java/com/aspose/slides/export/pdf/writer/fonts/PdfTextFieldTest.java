/*
 * Builds a one-page PDF whose only text is German and Greek letters shown through a PdfTextField,
 * then reads it back with PDFBox to check both text extraction and rendering. The font program is
 * read from the DejaVu Sans file at a fixed system path, so the test needs that file to be
 * installed.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.g.FontBase;
import com.aspose.slides.core.callout.pdf.OnePageFile;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.util.DocumentProperties;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** Unicode text in the PDF: the Type0 font (Identity-H, CIDFontType2 subset, ToUnicode). */
class PdfTextFieldTest {
    private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    @Test
    void nonAsciiTextIsExtractedAndItsGlyphsAreDrawn() throws Exception {
        String text = "Gr\u00FC\u00DFe \u03A9\u03BC\u03AD\u03B3\u03B1 (1)";
        PdfContext context = new PdfContext(new PdfSaveOptions(), new DocumentProperties());
        PdfTextField font = new PdfTextField(context, 0, FontBase.loadFont(0, Files.readAllBytes(Paths.get(TTF))));
        PdfStream content = new PdfStream(context);
        // The encoded text goes between this and the "(" token and ") Tj ET", so it lands inside
        // the literal string that Tj shows with font F1 at 16 points.
        content.writeSingleName("BT /F1 16 Tf 5 100 Td");
        content.writeToken("(");
        assertTrue(font.writeEncodedText(text, content.getWriter()));
        content.writeSingleName(") Tj ET");
        // A character the font has no glyph for is left out: nothing is written.
        assertFalse(font.writeEncodedText("\uE000", content.getWriter()));
        // The resources string binds the name F1 used by Tf to the font's object reference.
        byte[] file = OnePageFile.write(context, content, "<</Font <</F1 " + font.getReference() + ">>>>", font);
        Files.write(Paths.get("target/pdf-text-field.pdf"), file); // for a look with poppler's pdffonts/pdftotext

        try (PDDocument doc = PDDocument.load(file)) {
            // Extraction must give back every character exactly, the accented and Greek ones
            // included.
            assertEquals(text, new PDFTextStripper().getText(doc).trim());
            // The subset's glyphs are found through the CIDToGIDMap: the text paints dark pixels.
            BufferedImage page = new PDFRenderer(doc).renderImage(0);
            int dark = 0;
            // Counts pixels whose blue channel is below 128. The white page scores 255 there, so
            // only painted glyphs count, and more than 100 of them rule out a page with no visible
            // text.
            for (int y = 0; y < page.getHeight(); y++)
                for (int x = 0; x < page.getWidth(); x++)
                    if ((page.getRGB(x, y) & 0xFF) < 128)
                        dark++;
            assertTrue(dark > 100, "dark pixels: " + dark);
        }
    }
}
