/*
 * Checks that PdfOptions becomes the writer's settings through do__2, and that the writer an,
 * given one 720 by 540 page, acts on them. PDF/A compliance gives a file identifier of two
 * entries, and a password together with compliance is refused.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.an;

import org.junit.jupiter.api.Test;

/** PdfOptions reach the PDF writer (password, compliance, fonts, JPEG quality). */
class PdfOptionsTest {

    private static byte[] write(PdfOptions options) {
        MemoryStream out = new MemoryStream();
        an pdf = new an(out, options.do__2());
        // do__18 takes the page, and do__19 follows before the stream's bytes are taken.
        pdf.do__18(new ShapeNode(720, 540));
        pdf.do__19();
        return out.toArray();
    }

    @Test
    void optionsMapToTheWriterSettings() {
        PdfOptions options = new PdfOptions();
        options.setJpegQuality((byte) 60);
        options.setEmbedFullFonts(true);
        options.setEmbedTrueTypeFontsForASCII(false);
        options.setCompliance(1);
        PdfSaveOptions saveOptions = options.do__2();
        assertEquals(60, saveOptions.getJpegQuality());
        // Compliance 1 is taken as PDF/A conformance.
        assertTrue(saveOptions.isPdfAConformance());
        // Compliance 1 sets no embedding flags: only the three families that always get 4.
        assertNull(saveOptions.getFontFlagMap().get("Arial"));
        assertEquals(4, saveOptions.getFontFlagMap().get("Batang"));
        // The password reaches the writer, which refuses it together with PDF/A.
        options.setPassword("pw");
        // The refusal comes from write, not from setPassword: the options are checked once the
        // writer gets them.
        assertThrows(ArgumentException.class, () -> write(options));
    }

    @Test
    void aPdfAFileNamesAFileIdentifier() throws Exception {
        PdfOptions options = new PdfOptions();
        options.setCompliance(1);
        // PDFBox parses the written bytes and reads the trailer's ID array.
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.pdmodel.PDDocument.load(write(options))) {
            assertEquals(2, doc.getDocument().getDocumentID().size());
        }
    }
}
