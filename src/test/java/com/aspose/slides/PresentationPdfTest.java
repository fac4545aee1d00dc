package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** Issue 18 job 1 from a .ppt: Presentation.save(stream, SaveFormat.Pdf) through bbu.savePdf. */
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
}
