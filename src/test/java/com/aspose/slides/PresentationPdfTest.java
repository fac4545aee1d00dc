/*
 * Saves the legacy .ppt deck and a POI-built ellipse through Presentation, and the .pptx deck
 * through PresentationEx, then inspects the outputs with PDFBox, a zip reader and ImageIO. The
 * checks cover one page per slide, extractable text, PDF text render modes and ellipse curve
 * operators. They also cover document information, notes pages, unembedded common fonts and XPS
 * page markup. xpsParts maps every XPS package entry to its bytes so that pages can be read by
 * name.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** A .ppt saved as PDF, XPS and TIFF through bbu, and a .pptx saved as PDF and XPS. */
class PresentationPdfTest {

    @Test
    void onePageASlideWithItsText() throws Exception {
        // The deck is loaded from the classpath, so the test resources must be on it.
        Presentation pres = new Presentation(PresentationPdfTest.class.getResourceAsStream("/ppt/deck.ppt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            // getLastSlidePosition serves as the slide count: one PDF page per slide.
            assertEquals(pres.getSlides().getLastSlidePosition(), doc.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Start and end page 1 limit extraction to the first page.
            stripper.setStartPage(1);
            stripper.setEndPage(1);
            String text = stripper.getText(doc);
            assertFalse(text.trim().isEmpty());
            // coloured text is filled (then stroked), not only stroked
            String content = new String(doc.getPage(0).getContents().readAllBytes(), "ISO-8859-1");
            // Render mode 2 fills and then strokes glyphs, while mode 1 would only stroke, so no "
            // 1 Tr" may appear on the page.
            assertTrue(content.contains(" 2 Tr") && !content.contains(" 1 Tr"), content);
        }
    }

    @Test
    void ellipseIsWrittenAsCurvesInPdfAndXps() throws Exception {
        // Builds a one-slide .ppt in memory with Apache POI's HSLF API instead of relying on a
        // resource file.
        org.apache.poi.hslf.usermodel.HSLFSlideShow show = new org.apache.poi.hslf.usermodel.HSLFSlideShow();
        org.apache.poi.hslf.usermodel.HSLFAutoShape ellipse = show.createSlide().createAutoShape();
        ellipse.setShapeType(org.apache.poi.sl.usermodel.ShapeType.ELLIPSE);
        // The anchor spans x 50 to 200 and y 100 to 200, so the rightmost point is (200, 150): the
        // right edge at the vertical centre.
        ellipse.setAnchor(new java.awt.Rectangle(50, 100, 150, 100));
        ellipse.setFillColor(java.awt.Color.BLUE);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        show.write(ppt);
        Presentation pres = new Presentation(new java.io.ByteArrayInputStream(ppt.toByteArray()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            String content = new String(doc.getPage(0).getContents().readAllBytes(), "ISO-8859-1");
            // a whole ellipse is four Bezier curves from its rightmost point, closed and painted
            assertTrue(content.contains("200 150 m") && content.split(" c\r\n").length == 5 && content.contains("h\r\nb*"), content);
        }
        out.reset();
        pres.save(out, SaveFormat.Xps);
        String page = new String(xpsParts(out).get("Documents/1/Pages/1.fpage"), "UTF-8");
        // The XPS path data starts at the same point with M and goes on with a cubic Bezier C.
        assertTrue(page.contains("<Path Data=\"M200,150 C"), page);
    }

    @Test
    void xpsAndTiffHaveAPageASlide() throws Exception {
        Presentation pres = new Presentation(PresentationPdfTest.class.getResourceAsStream("/ppt/deck.ppt"));
        int slides = pres.getSlides().getLastSlidePosition();
        ByteArrayOutputStream xps = new ByteArrayOutputStream();
        pres.save(xps, SaveFormat.Xps);
        // Counts the .fpage parts, one fixed page per slide.
        int pages = 0;
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(xps.toByteArray()))) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().endsWith(".fpage"))
                    pages++;
        }
        assertEquals(slides, pages);
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        pres.save(tiff, SaveFormat.Tiff);
        javax.imageio.ImageReader reader = javax.imageio.ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(javax.imageio.ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(tiff.toByteArray())));
        // getNumImages(true) lets the reader scan the whole file to count the TIFF pages.
        assertEquals(slides, reader.getNumImages(true));
    }

    @Test
    void pptxSavedAsPdfHasAPageASlideOrNotesPage() throws Exception {
        PresentationEx pres = new PresentationEx(PresentationPdfTest.class.getResourceAsStream("/pptx/deck.pptx"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertEquals(pres.getSlides().getCount(), doc.getNumberOfPages());
            // Text of the second slide, found anywhere in the document.
            assertTrue(new PDFTextStripper().getText(doc).contains("Sales grew ten percent"));
            // Title and author from the document properties go into the PDF's document information
            // dictionary.
            assertEquals(pres.getDocumentProperties().getTitle(), doc.getDocumentInformation().getTitle());
            assertEquals(pres.getDocumentProperties().getAuthor(), doc.getDocumentInformation().getAuthor());
        }
        out.reset();
        // PdfNotes keeps the same page count as Pdf, so page orientation is what tells notes pages
        // from slide pages.
        pres.save(out, SaveFormat.PdfNotes);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertEquals(pres.getSlides().getCount(), doc.getNumberOfPages());
            // the second slide's notes page is upright; the third has no notes and stays a slide
            assertTrue(doc.getPage(1).getMediaBox().getHeight() > doc.getPage(1).getMediaBox().getWidth());
            assertTrue(doc.getPage(2).getMediaBox().getHeight() < doc.getPage(2).getMediaBox().getWidth());
            // The notes text itself must be extractable from the notes page.
            assertTrue(new PDFTextStripper().getText(doc).contains("Notes on the points."));
        }
    }

    @Test
    void asciiTextOfACommonFontIsNotEmbedded() throws Exception {
        PresentationEx pres = new PresentationEx(PresentationPdfTest.class.getResourceAsStream("/pptx/deck.pptx"));
        PdfOptions options = new PdfOptions();
        // With ASCII embedding off, text in a common font may be written without embedding that
        // font.
        options.setEmbedTrueTypeFontsForASCII(false);
        // the family the deck's Arial is found under where Arial itself is not installed
        options.setAdditionalCommonFontFamilies(new String[] { "Liberation Sans" });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf, options);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            org.apache.pdfbox.pdmodel.PDResources resources = doc.getPage(0).getResources();
            boolean unembedded = false;
            // At least one font in the first page's resources must be unembedded; |= records any
            // such font.
            for (org.apache.pdfbox.cos.COSName name : resources.getFontNames())
                unembedded |= !resources.getFont(name).isEmbedded();
            assertTrue(unembedded);
            // The text must still be extractable even though its font is not embedded.
            assertTrue(new PDFTextStripper().getText(doc).contains("Sales grew ten percent"));
        }
    }

    @Test
    void pptxSavedAsXpsHasAPageASlideWithItsText() throws Exception {
        PresentationEx pres = new PresentationEx(PresentationPdfTest.class.getResourceAsStream("/pptx/deck.pptx"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Xps);
        java.util.Map<String, byte[]> parts = xpsParts(out);
        // One .fpage part per slide, counted over all entries.
        assertEquals(pres.getSlides().getCount(), parts.keySet().stream().filter(n -> n.endsWith(".fpage")).count());
        StringBuilder text = new StringBuilder();
        // XPS pages are numbered from 1 under Documents/1/Pages; their markup is joined and
        // searched for a glyph run's UnicodeString.
        for (int i = 1; i <= pres.getSlides().getCount(); i++)
            text.append(new String(parts.get("Documents/1/Pages/" + i + ".fpage"), "UTF-8"));
        assertTrue(text.toString().contains("UnicodeString=\"Main points\""));
    }

    /**
     * A HashMap from entry name to bytes; entry order is not kept, which is enough for lookups by
     * name.
     */
    private static java.util.Map<String, byte[]> xpsParts(ByteArrayOutputStream xps) throws Exception {
        java.util.Map<String, byte[]> parts = new java.util.HashMap<>();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(xps.toByteArray()))) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; )
                parts.put(e.getName(), zip.readAllBytes());
        }
        return parts;
    }
}
