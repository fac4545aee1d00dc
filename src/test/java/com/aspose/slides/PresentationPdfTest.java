package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** A .ppt saved as PDF, XPS and TIFF through bbu, and a .pptx saved as PDF. */
class PresentationPdfTest {

    @Test
    void onePageASlideWithItsText() throws Exception {
        Presentation pres = new Presentation(PresentationPdfTest.class.getResourceAsStream("/ppt/deck.ppt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertEquals(pres.getSlides().getLastSlidePosition(), doc.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(1);
            stripper.setEndPage(1);
            String text = stripper.getText(doc);
            assertFalse(text.trim().isEmpty());
        }
    }

    @Test
    void xpsAndTiffHaveAPageASlide() throws Exception {
        Presentation pres = new Presentation(PresentationPdfTest.class.getResourceAsStream("/ppt/deck.ppt"));
        int slides = pres.getSlides().getLastSlidePosition();
        ByteArrayOutputStream xps = new ByteArrayOutputStream();
        pres.save(xps, SaveFormat.Xps);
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
        assertEquals(slides, reader.getNumImages(true));
    }

    @Test
    void pptxSavedAsPdfHasAPageASlideOrNotesPage() throws Exception {
        PresentationEx pres = new PresentationEx(PresentationPdfTest.class.getResourceAsStream("/pptx/deck.pptx"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pdf);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertEquals(pres.getSlides().getCount(), doc.getNumberOfPages());
            assertTrue(new PDFTextStripper().getText(doc).contains("Sales grew ten percent"));
        }
        out.reset();
        pres.save(out, SaveFormat.PdfNotes);
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertEquals(pres.getSlides().getCount(), doc.getNumberOfPages());
            // the second slide's notes page is upright; the third has no notes and stays a slide
            assertTrue(doc.getPage(1).getMediaBox().getHeight() > doc.getPage(1).getMediaBox().getWidth());
            assertTrue(doc.getPage(2).getMediaBox().getHeight() < doc.getPage(2).getMediaBox().getWidth());
            assertTrue(new PDFTextStripper().getText(doc).contains("Notes on the points."));
        }
    }
}
