/*
 * Writes one-page PDFs that show a short ASCII string in a TrueTypeFont built from DejaVu Sans,
 * and reads them back with PDFBox. writePage registers the string with showText before it writes
 * the content stream and the file, so the font holds the characters it must cover. One test checks
 * the default subset: extraction, embedding, glyph count, cmap, widths and descriptor. The other
 * asks for the whole font and expects the full glyph set.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.g.FontBase;
import com.aspose.slides.core.callout.pdf.OnePageFile;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.util.DocumentProperties;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * Text in the PDF: the engine's TrueType font (dictionary, descriptor, embedded font
 * file) over a font program read from DejaVu Sans (Debian fonts-dejavu-core).
 */
class TrueTypeFontTest {
    private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    @Test
    void textShownInTheEmbeddedSubsetIsExtractedAndTheFileHoldsOnlyItsGlyphs() throws Exception {
        byte[] file = writePage(new PdfSaveOptions(), "Hello PDF");

        try (PDDocument doc = PDDocument.load(file)) {
            assertEquals("Hello PDF", new PDFTextStripper().getText(doc).trim());
            PDTrueTypeFont font = (PDTrueTypeFont) doc.getPage(0).getResources().getFont(COSName.getPDFName("F1"));
            assertTrue(font.isEmbedded());
            assertEquals("DejaVuSans", font.getName());
            org.apache.fontbox.ttf.TrueTypeFont program = font.getTrueTypeFont();
            // .notdef and H, e, l, o, space, P, D, F.
            assertTrue(program.getNumberOfGlyphs() <= 10, "glyphs: " + program.getNumberOfGlyphs());
            assertTrue(program.getUnicodeCmapLookup().getGlyphId('P') > 0);
            // Z never went through showText, so the subset's cmap maps it to glyph 0.
            assertEquals(0, program.getUnicodeCmapLookup().getGlyphId('Z'));
            // Widths of the shown codes in the 1000-unit space, none for the others.
            assertTrue(font.getWidth('H') > 500 && font.getWidth('H') < 1000);
            assertEquals(0, font.getWidth('Z'));
            // The descriptor's descent is negative, below the baseline.
            assertTrue(font.getFontDescriptor().getDescent() < 0);
        }
    }

    @Test
    void fullEmbeddingWritesTheWholeFont() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        // Flag value 4 is what this test uses to ask for the whole font. The default options keep
        // the subset.
        options.setDefaultFontFlags(4);
        byte[] file = writePage(options, "Hi");

        try (PDDocument doc = PDDocument.load(file)) {
            PDTrueTypeFont font = (PDTrueTypeFont) doc.getPage(0).getResources().getFont(COSName.getPDFName("F1"));
            // More than 1000 glyphs is far beyond the three or so that a subset for "Hi" would
            // hold.
            assertTrue(font.getTrueTypeFont().getNumberOfGlyphs() > 1000);
            assertEquals("Hi", new PDFTextStripper().getText(doc).trim());
        }
    }

    private static byte[] writePage(PdfSaveOptions options, String text) throws Exception {
        PdfContext context = new PdfContext(options, new DocumentProperties());
        FontBase program = FontBase.loadFont(0, Files.readAllBytes(Paths.get(TTF)));
        TrueTypeFont font = new TrueTypeFont(context, 0, program, 255);
        // The characters are recorded before the page is written, so the embedded glyphs and
        // widths include them.
        font.showText(text);
        PdfStream content = new PdfStream(context);
        // The text goes into the content stream as a literal string, one byte per character, read
        // through font F1 at 24 points.
        content.writeSingleName("BT /F1 24 Tf 20 100 Td (" + text + ") Tj ET");
        // The font itself is handed to the file writer together with the resources that bind F1 to
        // its reference.
        return OnePageFile.write(context, content, "<</Font <</F1 " + font.getReference() + ">>>>", font);
    }
}
